package com.valmeto.lib;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's envelope: httpStatus 200 means success, msg says why not, data is the payload.
 */
public class Response<T> {

    @SerializedName("httpStatus")
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}

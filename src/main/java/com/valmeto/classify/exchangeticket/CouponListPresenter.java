/*
 * Supplies the request for one coupon status: a fixed list endpoint plus a single "status"
 * parameter sent as a string.
 */
package com.valmeto.classify.exchangeticket;

import android.os.Bundle;

import api.ApiConstants;
import app.ui.ListPresenter;

/**
 * @Description 兑换券列表
 */
public class CouponListPresenter extends ListPresenter {
    public final int status;

    public CouponListPresenter(int status) {
        this.status = status;
    }

    @Override
    public String getUrl() {
        // The path is resolved against the API base by ApiConstants.url.
        return ApiConstants.url("app/v1/coupon/coupon-list");
    }

    @Override
    public Bundle getParams() {
        Bundle bundle = new Bundle();
        // The int is sent as text, so status 1 goes out as "status"="1".
        bundle.putString("status", String.valueOf(status));
        return bundle;
    }
}

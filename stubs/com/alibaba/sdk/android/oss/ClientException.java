// Stand-in for the Alibaba OSS SDK's ClientException (object storage stand-in): a local failure.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(Throwable cause) {
        super(cause);
    }
}

// Stand-in for the Alibaba OSS SDK's plain access-key credentials (object storage stand-in; the
// local store checks no credentials).
package com.alibaba.sdk.android.oss.common.auth;

public class OSSPlainTextAKSKCredentialProvider {

    public final String accessKeyId;
    public final String accessKeySecret;

    public OSSPlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }
}

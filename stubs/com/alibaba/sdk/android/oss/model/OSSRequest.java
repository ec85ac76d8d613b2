// Stand-in for the Alibaba OSS SDK's OSSRequest (object storage stand-in).
package com.alibaba.sdk.android.oss.model;

public class OSSRequest {
}

// Stand-in for the Alibaba OSS SDK's OSSResult (object storage stand-in).
package com.alibaba.sdk.android.oss.model;

public class OSSResult {
}

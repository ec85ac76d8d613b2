// Stand-in for the Alibaba OSS SDK's PutObjectResult (object storage stand-in).
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult extends OSSResult {
}

// Stand-in for the Alibaba OSS SDK's OSSAsyncTask (object storage stand-in): a running upload; a
// cancelled one reports nothing.
package com.alibaba.sdk.android.oss.internal;

import com.alibaba.sdk.android.oss.model.OSSResult;

public class OSSAsyncTask<T extends OSSResult> {

    private volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}

// Stand-in for NoHttp's CancelerManager: a queue's running requests, kept for cancelling by sign.
package com.yanzhenjie.nohttp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.yanzhenjie.nohttp.able.Cancelable;

public class CancelerManager {
    public final Map<BasicRequest, Cancelable> mCancelMap = new ConcurrentHashMap<>();
}

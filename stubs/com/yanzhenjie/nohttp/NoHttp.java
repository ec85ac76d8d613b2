// Stand-in for NoHttp's entry point NoHttp: request queues that send on a thread pool through
// OkHttp, with one cookie store shared by every queue.
package com.yanzhenjie.nohttp;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;

import com.yanzhenjie.nohttp.rest.RequestQueue;

public final class NoHttp {
    public static volatile CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    /** Sets the store the request stack keeps cookies in (the app passes its SQLite store). */
    public static void initialize(CookieStore store) {
        cookieManager = new CookieManager(store, CookiePolicy.ACCEPT_ALL);
    }

    public static RequestQueue newRequestQueue(int threadPoolSize) {
        return new RequestQueue(threadPoolSize);
    }
}

/*
 * Sets up process-wide state at start. It publishes itself as instance, initialises NoHttp with a
 * DbCookieStore, then configures the Rx request manager with the default OkHttp client provider
 * and a Retrofit provider built on ApiConstants' base URL.
 */
package com.valmeto.classify;

import com.braverex.common.BaseApplication;
import com.braverex.http.net.DefaultOkHttpClientProvider;
import com.braverex.http.net.DefaultRetrofitProvider;
import com.braverex.http.net.RxHttpRequestManager;

import api.ApiConstants;
import app.cookie.DbCookieStore;
import com.yanzhenjie.nohttp.NoHttp;

public class MyApplication extends BaseApplication {

    public static MyApplication instance;

    @Override
    public void onCreate() {
        // Assigned before super.onCreate, so code that runs from the base class's startup already
        // sees it set.
        instance = this;
        super.onCreate();
        NoHttp.initialize(new DbCookieStore(this));
        RxHttpRequestManager.Companion.getInstance()
                .setHttpClientProvider(new DefaultOkHttpClientProvider(this))
                .setRetrofitProvider(new DefaultRetrofitProvider(ApiConstants.baseUrl(this)))
                .init();
    }
}

/*
 * Rewrites outgoing requests to demand a cached response when the device reports no connected
 * network, and passes them through unchanged otherwise.
 */
package com.braverex.http.net.intercepter

import android.content.Context
import android.net.ConnectivityManager

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 缓存拦截器：没有网络时只读缓存
 */
class CacheInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val connected = manager?.activeNetworkInfo?.isConnected ?: true
        // Under FORCE_CACHE, OkHttp answers from the cache only. When nothing is cached, it
        // returns a 504 response rather than going to the network.
        val request = if (connected) chain.request()
            else chain.request().newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        return chain.proceed(request)
    }
}

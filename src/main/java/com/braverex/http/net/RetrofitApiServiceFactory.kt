/*
 * Creates Retrofit service proxies and caches them by interface name, so getApiService returns one
 * shared proxy per interface while createApiService builds a new one on every call.
 */
package com.braverex.http.net

import java.util.LinkedHashMap

import retrofit2.Retrofit

/**
 * Retrofit Api Serivce创建的工厂类
 */
class RetrofitApiServiceFactory : IApiServiceFactory {
    /**
     * 记录已经创建的
     */
    private val mApiServiceHashMap = LinkedHashMap<String, Any>();
    private val mRetrofit: Retrofit;

    constructor(mRetrofit: Retrofit){
        this.mRetrofit = mRetrofit
    }

    override fun <T> createApiService(serviceClass: Class<T>): T {
        val service:T = mRetrofit.create(serviceClass)
        return service
    }

    override fun <T> getApiService(serviceClass: Class<T>): T {
        // Keyed by the full class name, so same-named interfaces from different packages each get
        // their own entry.
        val key = serviceClass.getName();
        var apiService:T

        // The first request for a class creates and stores its proxy; later requests reuse it
        // after checking that the stored object implements the class.
        var cached = mApiServiceHashMap.get(key);
        if(cached == null){
            apiService = createApiService(serviceClass)
            mApiServiceHashMap.put(key, apiService as Any)
        }else{
            if(serviceClass.isAssignableFrom(cached.javaClass)){
                apiService = cached as T
            }else{
                return null as T
            }
        }
        return apiService
    }
}

/*
 * Builds a Retrofit instance for a fixed base URL, with Gson converting bodies and RxJava2 call
 * adapters, on a client taken from the given provider.
 */
package com.braverex.http.net

import com.google.gson.Gson

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 默认的创建Retrofit接口
 */
class DefaultRetrofitProvider(mBaseURL:String) : IRetrofitProvider{
    private val mBaseURL:String

    init {
        this.mBaseURL = mBaseURL
    }

    override fun createRetrofit(okHttpClientProvider: IOkHttpClientProvider): Retrofit {
        return Retrofit.Builder()
            .baseUrl(mBaseURL)
            .client(okHttpClientProvider.createOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}

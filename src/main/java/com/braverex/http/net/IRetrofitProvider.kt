package com.braverex.http.net

import retrofit2.Retrofit

/**
 * 创建Retrofit的接口
 */
interface IRetrofitProvider {

    /**
     * 创建Retrofit实例
     */
    fun createRetrofit(okHttpClientProvider: IOkHttpClientProvider): Retrofit
}

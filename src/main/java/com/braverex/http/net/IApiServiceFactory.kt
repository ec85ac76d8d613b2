/*
 * Declares two ways to obtain a service implementation for a given interface class.
 */
package com.braverex.http.net

/**
 * 创建ApiService的工厂接口
 */
interface IApiServiceFactory {
    fun <T> createApiService(serviceClass: Class<T>): T

    fun <T> getApiService(serviceClass: Class<T>): T
}

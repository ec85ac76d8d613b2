/*
 * Declares a registry of base API URLs keyed by string, together with creation of the HTTP client
 * and an optional certificate pinner.
 */
package com.braverex.http.net

import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

/**
 * 创建OkHttpClient的接口
 */
interface IOkHttpClientProvider {
    fun addBaseApiURL(key: String, baseApiUrl: String)

    fun clearBaseApiURL()

    fun createCertificatePinner(): CertificatePinner?

    fun createOkHttpClient(): OkHttpClient

    fun removeBaseApiURL(key: String)
}

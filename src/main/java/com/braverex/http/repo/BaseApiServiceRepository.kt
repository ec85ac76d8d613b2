/*
 * Supplies a typed API service to the repositories built on this class.
 */
package com.braverex.http.repo

import com.braverex.http.net.RxHttpRequestManager

open class BaseApiServiceRepository<T> : BaseRepository() {

    var mApiService: T? = null

    /**
     * Returns mApiService when it is set; otherwise asks RxHttpRequestManager on each call and
     * does not keep the result.
     */
    fun getApiService(tClass: Class<T>): T = mApiService
            ?: RxHttpRequestManager.instance.getApiService(tClass)
}

/*
 * Turns each ApiResidence call into a LiveEvent that callers observe. Every method follows the
 * same pipeline: the request is subscribed on the RxJava io scheduler, a Response whose isSuccess
 * is false is thrown as a NetErrorException carrying its msg and code, and the data or the error
 * is pushed into the event on the Android main thread. The Disposable goes to the base repository
 * through addSubscription, and a single shared module is built lazily in the companion object.
 */
package com.valmeto.classify.certification.module

import com.braverex.common.livedata.LiveEvent
import com.braverex.http.repo.BaseApiServiceRepository
import com.valmeto.classify.bean.Building
import com.valmeto.classify.bean.CertificationInfoBean
import com.valmeto.classify.bean.CommunityBean
import com.valmeto.classify.bean.CommunitySubmitBean
import com.valmeto.classify.certification.api.ApiResidence
import com.valmeto.classify.exception.NetErrorException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode

class ResidenceModule : BaseApiServiceRepository<ApiResidence>() {
    init {
        // Set once here; every method dereferences mApiService with !!, so they all depend on this
        // having run.
        mApiService = getApiService(ApiResidence::class.java)
    }

    fun buildingInfos(token: String, communityCode: String?): LiveEvent<List<Building>> {
        val event = LiveEvent<List<Building>>()
        val subscription = mApiService!!.buildingInfos(token, communityCode).map { response ->
            if (!response.isSuccess) {
                throw NetErrorException(response.msg, response.code)
            } else {
                // Only data is emitted; if it is null, RxJava 2 refuses it and event.error
                // receives a NullPointerException.
                return@map response.data
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // observeOn puts this callback, and the error one below, on the main thread.
                    event.success(it)
                }, {
                    event.error(it)
                })

        // The method never disposes the subscription itself; that is left to the base repository.
        addSubscription(subscription)

        // Returned before the response arrives, so callers must observe it rather than read it at
        // once.
        return event
    }


    fun certificationInfo(token: String): LiveEvent<CertificationInfoBean> {
        val event = LiveEvent<CertificationInfoBean>()
        val subscription = mApiService!!.certificationInfo(token).map { response ->
            if (!response.isSuccess) {
                throw NetErrorException(response.msg, response.code)
            } else {
                return@map response.data
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    event.success(it)
                }, {
                    event.error(it)
                })

        addSubscription(subscription)

        return event
    }


    fun recommendCommunity(token: String): LiveEvent<List<CommunityBean>> {
        val event = LiveEvent<List<CommunityBean>>()
        val subscription = mApiService!!.recommendCommunity(token).map { response ->
            if (!response.isSuccess) {
                throw NetErrorException(response.msg, response.code)
            } else {
                return@map response.data
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    event.success(it)
                }, {
                    event.error(it)
                })

        addSubscription(subscription)

        return event

    }


    /**
     * A null name reaches Retrofit, which leaves the communityName query out of the request.
     */
    fun searchCommunity(token: String, name: String?): LiveEvent<List<CommunityBean>> {
        val event = LiveEvent<List<CommunityBean>>()
        val subscription = mApiService!!.searchCommunity(token, name).map { response ->
            if (!response.isSuccess) {
                throw NetErrorException(response.msg, response.code)
            } else {
                return@map response.data
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    event.success(it)
                }, {
                    event.error(it)
                })

        addSubscription(subscription)

        return event
    }

    /**
     * The payload is untyped Any; callers get whatever data the server returns on success.
     */
    fun submitCertification(token: String, bean: CommunitySubmitBean): LiveEvent<Any> {
        val event = LiveEvent<Any>()
        val subscription = mApiService!!.submitCertification(token, bean).map { response ->
            if (!response.isSuccess) {
                throw NetErrorException(response.msg, response.code)
            } else {
                return@map response.data
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    event.success(it)
                }, {
                    event.error(it)
                })

        addSubscription(subscription)

        return event
    }

    companion object {

        /**
         * SYNCHRONIZED lazy builds the module on first access from any thread and reuses it
         * afterwards; the constructor stays public, so separate instances are still possible.
         */
        val instance: ResidenceModule by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ResidenceModule() }
    }
}

/*
 * Wraps the ApiSignCalendar calls so that callers receive results as LiveEvent objects instead of
 * Rx streams. A single lazily built instance creates the service once in its init block. Every
 * method then follows the same path: call the endpoint, unwrap the Response, run the request on
 * the io scheduler, deliver on the Android main thread, and push the value or error into a new
 * LiveEvent. Each request's Disposable is passed to addSubscription on the base repository.
 */
package com.valmeto.classify.sign_in.module

import com.braverex.common.livedata.LiveEvent
import com.braverex.http.repo.BaseApiServiceRepository
import com.valmeto.classify.bean.Dynamic
import com.valmeto.classify.bean.SignCalendar
import com.valmeto.classify.bean.SignCommunity
import com.valmeto.classify.bean.SignPrize
import com.valmeto.classify.bean.SignStatus
import com.valmeto.classify.exception.NetErrorException
import com.valmeto.classify.sign_in.api.ApiSignCalendar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.schedulers.Schedulers

class SignCalendarModule private constructor() : BaseApiServiceRepository<ApiSignCalendar>() {

    init {
        mApiService = getApiService(ApiSignCalendar::class.java)
    }

    companion object {
        /**
         * SYNCHRONIZED lazy initialization means concurrent first accesses still construct only
         * one module, and therefore only one service.
         */
        val instance: SignCalendarModule by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SignCalendarModule()
        }
    }


    /**
     * The LiveEvent is returned before the request completes. Success or error is set on it later,
     * on the main thread, because of observeOn.
     */
    fun calendar(token: String?): LiveEvent<List<SignCalendar>> {
        val liveResource: LiveEvent<List<SignCalendar>> = LiveEvent()
        // map turns a failed Response into a NetErrorException carrying its msg and code, which
        // ends the stream and reaches the error callback. A successful Response with null data
        // also fails, because RxJava 2 map rejects null results with a NullPointerException.
        val subscription: Disposable = mApiService!!.calendar(token)
            .map { if (it.isSuccess) it.data else throw NetErrorException(it.msg, it.code) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { liveResource.success(it) },
                { liveResource.error(it) }, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        // Registering the disposable with the repository is the only reference kept to the running
        // request.
        addSubscription(subscription)
        return liveResource
    }

    fun prizeInfo(token: String?, signNum: Int): LiveEvent<SignPrize> {
        val liveResource: LiveEvent<SignPrize> = LiveEvent()
        // The trailing EMPTY_ACTION and RequestMax arguments ignore completion and request
        // Long.MAX_VALUE items up front. This is the same as the two-callback subscribe overload.
        val subscription: Disposable = mApiService!!.prizeInfo(token, signNum)
            .map { if (it.isSuccess) it.data else throw NetErrorException(it.msg, it.code) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { liveResource.success(it) },
                { liveResource.error(it) }, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        addSubscription(subscription)
        return liveResource
    }

    /**
     * This uses the same pipeline as calendar. An empty list from the server is delivered as a
     * success, not as an error.
     */
    fun signDynamicList(token: String?): LiveEvent<List<Dynamic>> {
        val liveResource: LiveEvent<List<Dynamic>> = LiveEvent()
        val subscription: Disposable = mApiService!!.signDynamicList(token)
            .map { if (it.isSuccess) it.data else throw NetErrorException(it.msg, it.code) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { liveResource.success(it) },
                { liveResource.error(it) }, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        addSubscription(subscription)
        return liveResource
    }

    /**
     * A failed Response arrives through the LiveEvent error path as a NetErrorException, exactly
     * as in calendar.
     */
    fun signStatus(token: String?): LiveEvent<SignStatus> {
        val liveResource: LiveEvent<SignStatus> = LiveEvent()
        val subscription: Disposable = mApiService!!.signStatus(token)
            .map { if (it.isSuccess) it.data else throw NetErrorException(it.msg, it.code) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { liveResource.success(it) },
                { liveResource.error(it) }, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        addSubscription(subscription)
        return liveResource
    }

    /**
     * type is forwarded unchanged to the community detail endpoint. Results and errors reach the
     * LiveEvent the same way as in calendar.
     */
    fun signableCommunity(token: String?, type: Int): LiveEvent<List<SignCommunity>> {
        val liveResource: LiveEvent<List<SignCommunity>> = LiveEvent()
        val subscription: Disposable = mApiService!!.signableCommunity(token, type)
            .map { if (it.isSuccess) it.data else throw NetErrorException(it.msg, it.code) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { liveResource.success(it) },
                { liveResource.error(it) }, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        addSubscription(subscription)
        return liveResource
    }
}

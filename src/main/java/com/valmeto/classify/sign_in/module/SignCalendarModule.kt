package com.valmeto.classify.sign_in.module

import com.braverex.common.livedata.a_2
import com.braverex.http.repo.BaseApiServiceRepository
import com.valmeto.classify.bean.Dynamic
import com.valmeto.classify.bean.SignCalendar
import com.valmeto.classify.bean.SignCommunity
import com.valmeto.classify.bean.SignPrize
import com.valmeto.classify.bean.SignStatus
import com.valmeto.classify.exception.NetErrorException
import com.valmeto.classify.sign_in.api.ApiSignCalendar

import l9.b_2

import s9.d_2

class SignCalendarModule private constructor() : BaseApiServiceRepository<ApiSignCalendar>() {

    init {
        // Each request method asserts mApiService with !!, relying on this assignment.
        mApiService = getApiService(ApiSignCalendar::class.java)
    }

    companion object {
        /**
         * SYNCHRONIZED makes the first access from any thread build exactly one module, so the API
         * service is created once.
         */
        val instance: SignCalendarModule by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SignCalendarModule()
        }
    }


    /**
     * Each call builds a new holder, so separate calls never share results.
     */
    fun calendar(token: String?): a_2<List<SignCalendar>> {
        val liveResource: a_2<List<SignCalendar>> = a_2()
        // A Response with isSuccess false never yields its data; it raises NetErrorException with
        // its msg and code instead.
        val subscription: b_2 = mApiService!!.calendar(token)
            .a { if (it.isSuccess) it.data else throw NetErrorException(it.msg, it.code) }
            .g(ba.a_2.a)
            .b(k9.a_2.a())
            .d(
                { liveResource.b(it) },
                { liveResource.a(it) }, p9.a_2.c, d_2.INSTANCE)
        // addSubscription gives the module a reference to the running request.
        addSubscription(subscription)
        return liveResource
    }

    /**
     * signNum is forwarded as is, with no range check.
     */
    fun prizeInfo(token: String?, signNum: Int): a_2<SignPrize> {
        val liveResource: a_2<SignPrize> = a_2()
        val subscription: b_2 = mApiService!!.prizeInfo(token, signNum)
            .a { if (it.isSuccess) it.data else throw NetErrorException(it.msg, it.code) }
            .g(ba.a_2.a)
            .b(k9.a_2.a())
            .d(
                { liveResource.b(it) },
                { liveResource.a(it) }, p9.a_2.c, d_2.INSTANCE)
        addSubscription(subscription)
        return liveResource
    }

    fun signDynamicList(token: String?): a_2<List<Dynamic>> {
        val liveResource: a_2<List<Dynamic>> = a_2()
        val subscription: b_2 = mApiService!!.signDynamicList(token)
            .a { if (it.isSuccess) it.data else throw NetErrorException(it.msg, it.code) }
            .g(ba.a_2.a)
            .b(k9.a_2.a())
            .d(
                { liveResource.b(it) },
                { liveResource.a(it) }, p9.a_2.c, d_2.INSTANCE)
        addSubscription(subscription)
        return liveResource
    }

    fun signStatus(token: String?): a_2<SignStatus> {
        val liveResource: a_2<SignStatus> = a_2()
        val subscription: b_2 = mApiService!!.signStatus(token)
            .a { if (it.isSuccess) it.data else throw NetErrorException(it.msg, it.code) }
            .g(ba.a_2.a)
            .b(k9.a_2.a())
            .d(
                { liveResource.b(it) },
                { liveResource.a(it) }, p9.a_2.c, d_2.INSTANCE)
        addSubscription(subscription)
        return liveResource
    }

    /**
     * Uses the same success check and holder pattern as calendar.
     */
    fun signableCommunity(token: String?, type: Int): a_2<List<SignCommunity>> {
        val liveResource: a_2<List<SignCommunity>> = a_2()
        val subscription: b_2 = mApiService!!.signableCommunity(token, type)
            .a { if (it.isSuccess) it.data else throw NetErrorException(it.msg, it.code) }
            .g(ba.a_2.a)
            .b(k9.a_2.a())
            .d(
                { liveResource.b(it) },
                { liveResource.a(it) }, p9.a_2.c, d_2.INSTANCE)
        addSubscription(subscription)
        return liveResource
    }
}

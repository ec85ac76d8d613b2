/*
 * Declares the Retrofit endpoints for sign-in calendar data. Each one is a GET that sends the user
 * token as a "token" header and yields a Flowable of the server's Response wrapper, which
 * SignCalendarModule unwraps.
 */
package com.valmeto.classify.sign_in.api

import com.valmeto.classify.bean.Dynamic
import com.valmeto.classify.bean.SignCalendar
import com.valmeto.classify.bean.SignCommunity
import com.valmeto.classify.bean.SignPrize
import com.valmeto.classify.bean.SignStatus
import com.valmeto.lib.Response

import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ApiSignCalendar {
    @GET("app/v1/user-task/query-sign-calendar")
    fun calendar(@Header("token") token: String?): Flowable<Response<List<SignCalendar>>>

    @GET("app/v1/user-task/query-user-sign-reward")
    fun prizeInfo(@Header("token") token: String?, @Query("signNum") signNum: Int): Flowable<Response<SignPrize>>

    @GET("app/v1/user-task/queryUser-sign-dynamicList")
    fun signDynamicList(@Header("token") token: String?): Flowable<Response<List<Dynamic>>>

    @GET("app/v1/user-task/query-user-data")
    fun signStatus(@Header("token") token: String?): Flowable<Response<SignStatus>>

    @GET("app/v1/community/detail")
    fun signableCommunity(@Header("token") token: String?, @Query("type") type: Int): Flowable<Response<List<SignCommunity>>>
}

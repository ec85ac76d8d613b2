package com.valmeto.classify.sign_in.api

import com.valmeto.classify.bean.Dynamic
import com.valmeto.classify.bean.SignCalendar
import com.valmeto.classify.bean.SignCommunity
import com.valmeto.classify.bean.SignPrize
import com.valmeto.classify.bean.SignStatus
import com.valmeto.lib.Response

import j9.b_2

import ma.f_2
import ma.i_2
import ma.t_2

/**
 * Sign-in calendar endpoints. Every call passes the caller's token, which may be null, and wraps
 * its payload in Response.
 */
interface ApiSignCalendar {
    @f_2("app/v1/user-task/query-sign-calendar")
    fun calendar(@i_2("token") token: String?): b_2<Response<List<SignCalendar>>>

    /**
     * signNum picks which sign-in count the reward is looked up for.
     */
    @f_2("app/v1/user-task/query-user-sign-reward")
    fun prizeInfo(@i_2("token") token: String?, @t_2("signNum") signNum: Int): b_2<Response<SignPrize>>

    @f_2("app/v1/user-task/queryUser-sign-dynamicList")
    fun signDynamicList(@i_2("token") token: String?): b_2<Response<List<Dynamic>>>

    @f_2("app/v1/user-task/query-user-data")
    fun signStatus(@i_2("token") token: String?): b_2<Response<SignStatus>>

    /**
     * type is sent to the server unchanged.
     */
    @f_2("app/v1/community/detail")
    fun signableCommunity(@i_2("token") token: String?, @t_2("type") type: Int): b_2<Response<List<SignCommunity>>>
}

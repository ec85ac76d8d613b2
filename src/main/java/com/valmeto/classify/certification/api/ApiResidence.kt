/*
 * Declares the Retrofit endpoints for residence certification: community search and
 * recommendations, a community's building link list, certification info, and submitting a
 * certification. Every call carries the token header and returns a Flowable of Response, which
 * ResidenceModule unwraps.
 */
package com.valmeto.classify.certification.api

import com.valmeto.classify.bean.Building
import com.valmeto.classify.bean.CertificationInfoBean
import com.valmeto.classify.bean.CommunityBean
import com.valmeto.classify.bean.CommunitySubmitBean
import com.valmeto.lib.Response
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiResidence {
    /**
     * 搜索小区
     */
    @GET("app/v1/community/community-list")
    fun searchCommunity(@Header("token") token: String, @Query("communityName") condition: String?): Flowable<Response<List<CommunityBean>>>

    /**
     * 获取小区主页推荐小区列表
     */
    @GET("app/v1/community/recommend-community-list")
    fun recommendCommunity(@Header("token") token: String): Flowable<Response<List<CommunityBean>>>

    /**
     * 获取小区下的楼栋单元房间信息
     */
    @GET("app/v1/community/building-link-list")
    fun buildingInfos(@Header("token") token: String, @Query("communityCode") communityCode: String?): Flowable<Response<List<Building>>>

    /**
     * Although the path is the user invite message, the result is read as a CertificationInfoBean.
     */
    @GET("app/v1/user/invite/message")
    fun certificationInfo(@Header("token") token: String): Flowable<Response<CertificationInfoBean>>

    /**
     * 提交居住地认证
     */
    @POST("app/v1/community/submit-certification")
    fun submitCertification(@Header("token") token: String, @Body bean: CommunitySubmitBean): Flowable<Response<Any>>


}

/*
 * Exposes residence certification requests to the UI by forwarding each one to the module's
 * instance and returning the LiveEvent it gives back. That LiveEvent later carries the result or
 * the error. A null token becomes an empty string through orEmpty, so the module always receives a
 * non-null token.
 */
package com.valmeto.classify.certification.vm

import com.braverex.common.livedata.LiveEvent
import com.valmeto.classify.BaseVm
import com.valmeto.classify.bean.Building
import com.valmeto.classify.bean.CertificationInfoBean
import com.valmeto.classify.bean.CommunityBean
import com.valmeto.classify.bean.CommunitySubmitBean
import com.valmeto.classify.certification.module.ResidenceModule

class CertificationVm : BaseVm() {

    private val module = ResidenceModule.instance

    fun searchCommunity(token: String?, name: String?): LiveEvent<List<CommunityBean>> =
        module.searchCommunity(token.orEmpty(), name)

    fun recommendCommunity(token: String?): LiveEvent<List<CommunityBean>> = module.recommendCommunity(token.orEmpty())

    fun buildingInfos(token: String?, communityCode: String?): LiveEvent<List<Building>> =
        module.buildingInfos(token.orEmpty(), communityCode)

    fun certificationInfo(token: String?): LiveEvent<CertificationInfoBean> = module.certificationInfo(token.orEmpty())

    fun submitCertification(token: String?, bean: CommunitySubmitBean): LiveEvent<Any> =
        module.submitCertification(token.orEmpty(), bean)


    /**
     * Clearing is handed to the module's onUnsubscribe; this view model holds no disposables of
     * its own.
     */
    override fun clearCompositeDisposable() {
        module.onUnsubscribe()
    }

}

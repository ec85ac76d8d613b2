package com.valmeto.classify.certification.vm

import com.braverex.common.livedata.a_2
import com.valmeto.classify.BaseVm
import com.valmeto.classify.bean.Building
import com.valmeto.classify.bean.CertificationInfoBean
import com.valmeto.classify.bean.CommunityBean
import com.valmeto.classify.certification.module.ResidenceModule

class CertificationVm : BaseVm() {

    /**
     * Every request goes through this one module reference, so its onUnsubscribe is what ends
     * them.
     */
    private val module = ResidenceModule.instance

    fun searchCommunity(token: String?, name: String?): a_2<List<CommunityBean>> =
        module.searchCommunity(token, name)

    fun recommendCommunity(token: String?): a_2<List<CommunityBean>> = module.recommendCommunity(token)

    fun buildingInfos(token: String?, communityCode: String?): a_2<List<Building>> =
        module.buildingInfos(token, communityCode)

    fun certificationInfo(token: String?): a_2<CertificationInfoBean> = module.certificationIinfo(token)


    /**
     * This view model keeps no subscriptions of its own, so cleanup is passed on to the module.
     */
    override fun clearCompositeDisposable() {
        module.onUnsubscribe()
    }

}

/*
 * Holds a user's sign-in state: community audit flags, target community, sign count and day gap.
 * Each field is nullable and starts unset.
 */
package com.valmeto.classify.bean

class SignStatus {
    var communityName: String? = null
    var couponName: String? = null
    var dayDiff: Int? = null
    var hasAuditedCommunity: Boolean? = null
    var hasAuditing: Boolean? = null
    var hasCompletedSign: Boolean? = null
    var hasTargetCommunity: Boolean? = null
    var signTimes: Int? = null
}

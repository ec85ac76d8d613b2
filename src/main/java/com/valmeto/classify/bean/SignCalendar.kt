/*
 * Holds sign-in progress and coupon flags for a calendar entry. signTimes is read-only and starts
 * at zero.
 */
package com.valmeto.classify.bean

class SignCalendar {
    var completing: Int? = null
    var couponName: String? = null
    var hasCompletedSign: Boolean? = null
    var hasCoupon: Boolean? = null
    var hasReceiveCoupon: Boolean? = null
    val signTimes: Int? = 0
}

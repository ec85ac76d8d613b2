/*
 * Holds the prizes for a sign-in goal, the count it needs and its completion flags.
 */
package com.valmeto.classify.bean

class SignPrize {
    var hasCompletedSign: Boolean? = null
    var hasReceiveCoupon: Boolean? = null
    var list: MutableList<Prize>? = null
    var needTimes: Int? = null
}

/*
 * Models one user's sign-in entry. Equality uses userId and signDate, and hashing uses only
 * userId.
 */
package com.valmeto.classify.bean

data class Dynamic(val userId: Int) {

    var avatar: String? = null
    var buildingName: String? = null
    var communityName: String? = null
    var reward: String? = null
    var signDate: String? = null
    var timeDistance: String? = null
    var userName: String? = null
    var signTimes: Int? = 0
    override fun equals(other: Any?): Boolean {
        if (other is Dynamic) {
            // Calls the nullable String equals extension, so two null dates count as equal.
            return userId == other.userId && signDate.equals(other.signDate)
        }
        // For a non-Dynamic argument this is an identity check, which gives false.
        return super.equals(other)
    }

    /**
     * Equal entries share a hash; the same user on different dates collides but stays unequal.
     */
    override fun hashCode(): Int {
        return userId
    }
}

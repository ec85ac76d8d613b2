/*
 * Identifies a community for sign-in by id. The code and names are mutable extras.
 */
package com.valmeto.classify.bean

data class SignCommunity(
    val id: Int
) {
    var communityCode: String? = null
    var communityName: String? = null
    var shortCommunityName: String? = null

    /**
     * Compares by id only, matching hashCode, so changing a name never affects set or map lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (other is SignCommunity) return id == other.id
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return id
    }
}

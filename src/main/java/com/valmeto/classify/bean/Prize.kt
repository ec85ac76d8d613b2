/*
 * Describes one reward by its name and how many are given.
 */
package com.valmeto.classify.bean

data class Prize(
    val quantity: Int,
    val rewardName: String?
)

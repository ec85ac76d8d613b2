/*
 * A building unit that holds both nested floors and a flat room list.
 */
package com.valmeto.classify.bean

class Unit {
    var unitName: String? = null
    var floorList: List<Floor>? = null
    var roomInfoList: MutableList<HouseNum>? = null
}

/*
 * Names one room by its floor and house number as a flat pair.
 */
package com.valmeto.classify.bean

class HouseNum {
    var floor: String? = null
    var houseNum: String? = null
}

/*
 * Pairs a floor label with the house numbers on that floor.
 */
package com.valmeto.classify.bean

class Floor {
    var floor: String? = null
    var houseList: MutableList<String>? = null
}

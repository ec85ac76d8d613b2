/*
 * Holds a building's name and its units, and each unit holds its floors and rooms.
 */
package com.valmeto.classify.bean

class Building {
    var buildingName: String? = null
    /**
     * Unit resolves to the bean in this package, not Kotlin's Unit.
     */
    var unitList: MutableList<Unit>? = null
}

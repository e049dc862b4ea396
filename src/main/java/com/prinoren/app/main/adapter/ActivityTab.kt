/*
 * Holds the string, image and colour resource ids that ActivityTabAdapter uses to draw one tab,
 * plus a type code from the companion constants.
 */
package com.prinoren.app.main.adapter

class ActivityTab(
    val textArray: IntArray,
    val image: Int,
    val backgroundColorArray: IntArray,
    val textColorArray: IntArray,
    val type: Int,
    val strokeColorArray: IntArray? = null
) {

    companion object {

        const val TYPE_INTEGRAL = 0
        const val TYPE_POKER = 1
        const val TYPE_GIFT = 2
        const val TYPE_C2C = 3
    }
}

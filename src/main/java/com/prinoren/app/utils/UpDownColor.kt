/*
 * Stores a two-value up/down colour flag in shared preferences. saveColor flips whatever isUpRed
 * reports, and an unset flag reads as UP_GREEN, so isUpRed starts out false.
 */
package com.prinoren.app.utils

import com.prinoren.app.App
import com.prinoren.app.ext.getSpInt
import com.prinoren.app.ext.saveSpInt

class UpDownColor {
    companion object {
        private const val UP_DOWN_COLOR = "up_down_color"

        private const val UP_RED = 0
        private const val UP_GREEN = 1

        fun saveColor() {
            val status = if (isUpRed()) UP_GREEN else UP_RED
            saveSpInt(App.mContext, UP_DOWN_COLOR, status)
        }

        fun isUpRed(): Boolean = getSpInt(App.mContext, UP_DOWN_COLOR, UP_GREEN) == UP_RED
    }
}

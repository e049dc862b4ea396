/*
 * Reads the day or night mode stored under "mode", defaulting to day; saveMode writes the opposite
 * value, and isDay rereads the stored value on every call.
 */
package com.prinoren.app.utils

import com.prinoren.app.App
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.saveSpString

class Theme {
    companion object {
        private const val MODE = "mode"
        private const val DAY = "day"
        private const val NIGHT = "night"


        private val theme: String get() = getSpString(App.mContext, MODE, DAY)
        fun isDay() = theme == DAY


        fun saveMode() {
            saveSpString(App.mContext, MODE, if (isDay()) NIGHT else DAY)
        }
    }
}

@file:JvmName("SettingActivityKt")

package com.prinoren.app.account

import com.prinoren.app.App
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.saveSpString

/**
 * 是否震动
 */
fun isVibrate(): Boolean = getSpString(App.mContext, "vibration", "true").toBoolean()

/**
 * The value is stored as the text "true" or "false". isVibrate reads it with a default of "true",
 * so vibration is on until turned off.
 */
fun setVibrate(value: Boolean) {
    saveSpString(App.mContext, "vibration", value.toString())
}

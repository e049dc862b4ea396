package com.prinoren.app.information

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * @类名：信息
 */
class MessageInfo(@StringRes val name: Int, @DrawableRes val icon: Int, val type: Int, var count: Int = 0)

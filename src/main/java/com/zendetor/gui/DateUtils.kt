package com.zendetor.gui

import com.blankj.utilcode.util.TimeUtils

/** Shows a time given in seconds as a local date and time ("yyyy-MM-dd HH:mm:ss"). */
object DateUtils {
    fun formatTimestamp(seconds: Long): String = TimeUtils.millis2String(seconds * 1000)
}

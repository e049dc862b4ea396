/*
 * String helpers for format checks, Gson conversion, time formatting, currency display and image
 * addresses.
 */
package com.prinoren.app.ext

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.hjq.gson.factory.GsonFactory
import com.prinoren.app.https.NetWork
import com.prinoren.app.utils.UnitSymbol

fun String.isEmail(): Boolean {
    return this matches "[^@ \\t\\r\\n]+@[^@ \\t\\r\\n]+\\.[^@ \\t\\r\\n]+".toRegex()
}

fun <T> String.toObject(classOfT: Class<T>): T {
    return GsonFactory.getSingletonGson().fromJson(this, classOfT)
}

inline fun <reified T> String.toObject(): T = toObject(T::class.java)

fun Any.toJson(): String {
    return GsonUtils.toJson(this)
}

fun String.timeConvert(): String {
    return try {
        // Text that does not parse as a Long is returned unchanged.
        TimeUtils.millis2String(this.toLong())
    } catch (e: Exception) {
        this
    }
}

fun String.timeConvert(pattern: String): String {
    return TimeUtils.millis2String(TimeUtils.string2Millis(this), pattern)
}

fun Long.timeConvert(pattern: String? = null): String {
    return if (pattern == null) {
        // The !! throws if the formatter returns null.
        TimeUtils.millis2String(this)!!
    } else {
        TimeUtils.millis2String(this, pattern)!!
    }
}

infix fun String.notMatch(regex: String): Boolean {
    return !(this matches Regex(regex))
}

fun String.isGif(): Boolean {
    // Matches ".gif" anywhere in the string, including a query string.
    return this.contains(".gif")
}

fun String.isNumber(): Boolean {
    // Only unsigned decimals: "12", ".5" and "3.14" match, while "5." and "-1" do not.
    return this matches "[0-9]*\\.?[0-9]+".toRegex()
}

fun String.appendUnit(): String {
    val unit = UnitSymbol.unit
    // For example, "10" gives "$ 10" for USD, "¥ 10" for CNY and "10 EUR" for EUR.
    return when (unit) {
        "USD" -> "$ $this"
        "CNY" -> "¥ $this"
        else -> "$this $unit"
    }
}

/**
 * The address of an uploaded picture: an object key gets the OSS host before it, a full URL stays as it is,
 * and null or empty gives "".
 */
fun String?.getImagePath(): String = when {
    isNullOrEmpty() -> ""
    startsWith("http") -> this
    else -> NetWork.OSS_HOST + this
}

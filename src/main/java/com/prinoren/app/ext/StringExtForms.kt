package com.prinoren.app.ext

// The same functions as in StringExt.kt, for the callers that pass the receiver as the first argument.

fun <T> toObject(json: String, classOfT: Class<T>): T = json.toObject(classOfT)

fun toJson(any: Any): String = any.toJson()

fun isEmail(text: String): Boolean = text.isEmail()

fun isGif(text: String): Boolean = text.isGif()

fun notMatch(text: String, regex: String): Boolean = text notMatch regex

fun timeConvert(time: String): String = time.timeConvert()

fun timeConvert(time: String, pattern: String): String = time.timeConvert(pattern)

fun timeConvert(time: Long, pattern: String? = null): String = time.timeConvert(pattern)

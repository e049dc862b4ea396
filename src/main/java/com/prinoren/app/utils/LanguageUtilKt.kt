@file:JvmName("LanguageUtilKt")

package com.prinoren.app.utils

/**
 * 简中
 */
const val LANGUAGE_CHINESE_SIMPLIFIED = 2

/**
 * 繁中
 */
const val LANGUAGE_CHINESE_TRADITIONAL = 5

const val LANGUAGE_CN_STR = "cn"

const val LANGUAGE_TC_STR = "tc"


/**
 * 英文
 */
const val LANGUAGE_ENGLISH = 1

const val LANGUAGE_EN_STR = "en"

/**
 * 韩语
 */
const val LANGUAGE_KOREAN = 3

const val LANGUAGE_KR_STR = "kr"

/**
 * 日语
 */
const val LANGUAGE_JAPANESE = 4

const val LANGUAGE_JA_STR = "jp"


/**
 * These are the first path segments InternalUrlUtil treats as a language and replaces. Japanese
 * and Korean use "jp" and "kr" here.
 */
val SUPPORT_LANGUAGE = arrayOf(LANGUAGE_CN_STR, LANGUAGE_EN_STR, LANGUAGE_KR_STR, LANGUAGE_JA_STR, LANGUAGE_TC_STR)

const val SAVE_LANGUAGE = "save_language"

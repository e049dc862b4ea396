/*
 * Maps the language code saved in preferences under SAVE_LANGUAGE to yes/no checks, a short string
 * tag and a Locale. Codes 1 to 5 each have a tag in SUPPORT_LANGUAGE. Any other stored value maps
 * to English for the tag and the locale, but makes every isXx check false.
 */
@file:JvmName("LanguageUtilKt")

package com.prinoren.app.utils

import com.prinoren.app.App
import com.prinoren.app.ext.getSpInt
import java.util.Locale

/**
 * 简中
 */
const val LANGUAGE_CHINESE_SIMPLIFIED = 2

/**
 * 繁中
 */
const val LANGUAGE_CHINESE_TRADITIONAL = 5

/**
 * The tags are the path segments that InternalUrlUtil writes into H5 links.
 */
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
 * InternalUrlUtil replaces a link's first path segment only when it matches one of these tags.
 */
val SUPPORT_LANGUAGE = arrayOf(LANGUAGE_CN_STR, LANGUAGE_EN_STR, LANGUAGE_KR_STR, LANGUAGE_JA_STR, LANGUAGE_TC_STR)

const val SAVE_LANGUAGE = "save_language"

class LanguageUtil {
    companion object {

        fun isCn(): Boolean {
            return getLanguageType() == LANGUAGE_CHINESE_SIMPLIFIED
        }

        fun isTrCn(): Boolean {
            return getLanguageType() == LANGUAGE_CHINESE_TRADITIONAL
        }

        fun isEng(): Boolean {
            return getLanguageType() == LANGUAGE_ENGLISH
        }

        fun isKr(): Boolean {
            return getLanguageType() == LANGUAGE_KOREAN
        }


        /**
         * Preferences are read on every call, so a language change is seen at once.
         */
        fun getLanguageType(): Int = App.mContext.getSpInt(SAVE_LANGUAGE)

        /**
         * A stored 5 gives "tc" and a stored 3 gives "kr".
         */
        fun getLanguageStringType(): String = when (App.mContext.getSpInt(SAVE_LANGUAGE)) {
            LANGUAGE_CHINESE_TRADITIONAL -> LANGUAGE_TC_STR
            LANGUAGE_CHINESE_SIMPLIFIED -> LANGUAGE_CN_STR
            LANGUAGE_KOREAN -> LANGUAGE_KR_STR
            LANGUAGE_JAPANESE -> LANGUAGE_JA_STR
            else -> LANGUAGE_EN_STR
        }


        /**
         * Unknown codes fall back to English, matching getLanguageStringType().
         */
        fun getLanguageLocale(language: Int): Locale {
            return when (language) {
                LANGUAGE_CHINESE_TRADITIONAL -> Locale.TRADITIONAL_CHINESE
                LANGUAGE_CHINESE_SIMPLIFIED -> Locale.SIMPLIFIED_CHINESE
                LANGUAGE_KOREAN -> Locale.KOREAN
                LANGUAGE_JAPANESE -> Locale.JAPANESE
                else -> Locale.ENGLISH
            }
        }
    }
}

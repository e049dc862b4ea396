package com.prinoren.app.utils

import com.prinoren.app.App
import com.prinoren.app.ext.getSpInt
import java.util.Locale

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
         * Read from preferences on every access, so a language change applies without a restart.
         */
        fun getLanguageType(): Int = App.mContext.getSpInt(SAVE_LANGUAGE)

        /**
         * Any unmatched value, including English, falls back to "en".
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

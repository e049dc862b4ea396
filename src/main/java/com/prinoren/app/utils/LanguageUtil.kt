package com.prinoren.app.utils

import com.prinoren.app.App
import com.prinoren.app.ext.getSpInt
import java.util.Locale

class LanguageUtil {
    companion object {

        val isCn: Boolean
            get() {
                return languageType == LANGUAGE_CHINESE_SIMPLIFIED
            }

        val isTrCn: Boolean
            get() {
                return languageType == LANGUAGE_CHINESE_TRADITIONAL
            }

        val isEng: Boolean
            get() {
                return languageType == LANGUAGE_ENGLISH
            }

        val isKr: Boolean
            get() {
                return languageType == LANGUAGE_KOREAN
            }


        /**
         * Read from preferences on every access, so a language change applies without a restart.
         */
        val languageType: Int
            get() = App.mContext.getSpInt(SAVE_LANGUAGE)

        /**
         * Any unmatched value, including English, falls back to "en".
         */
        val languageStringType: String
            get() = when (App.mContext.getSpInt(SAVE_LANGUAGE)) {
                LANGUAGE_CHINESE_TRADITIONAL -> LANGUAGE_TC_STR
                LANGUAGE_CHINESE_SIMPLIFIED -> LANGUAGE_CN_STR
                LANGUAGE_KOREAN -> LANGUAGE_KR_STR
                LANGUAGE_JAPANESE -> LANGUAGE_JA_STR
                else -> LANGUAGE_EN_STR
            }


        /**
         * Unknown codes fall back to English, matching languageStringType.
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

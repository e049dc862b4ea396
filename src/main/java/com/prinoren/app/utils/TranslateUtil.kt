/*
 * Caches translated text on disk under keys suffixed with "#" and the current language, so each
 * language keeps its own entry; get returns an empty string when nothing is cached.
 */
package com.prinoren.app.utils

import com.blankj.utilcode.util.CacheDiskUtils

class TranslateUtil private constructor() {
    companion object {
        private const val TAG = "translate"

        private val textCache: CacheDiskUtils = CacheDiskUtils.getInstance(TAG)

        private fun getLang(): String {
            return LanguageUtil.getLanguageStringType()
        }

        fun save(key: String, value: String) {
            textCache.put("${key}#${getLang()}", value)
        }

        fun get(key: String): String {
            return textCache.getString("${key}#${getLang()}") ?: ""
        }
    }
}

/*
 * Saves and reads strings by key in a disk cache named voice_text; get returns null for a key that
 * was never saved.
 */
package com.prinoren.app.utils

import com.blankj.utilcode.util.CacheDiskUtils

class VoiceTextUtil private constructor() {
    companion object {
        private const val TAG = "voice_text"

        private val textCache = CacheDiskUtils.getInstance(TAG)

        fun save(key: String, value: String) {
            textCache.put(key, value)
        }

        fun get(key: String): String? = textCache.getString(key)
    }
}

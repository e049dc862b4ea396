/*
 * Keeps chat draft text in an MMKV store named "chat_draft", keyed by chat id; every call reads or
 * writes that store directly, so drafts outlive the process.
 */
package com.prinoren.app.utils

import com.tencent.mmkv.MMKV

class DraftUtil private constructor() {
    companion object {
        private val kv = MMKV.mmkvWithID("chat_draft")

        /**
         * An id with no saved draft yields null.
         */
        fun get(id: String?): String? {
            return kv.decodeString(id)
        }

        fun save(id: String, text: String): Boolean {
            return kv.encode(id, text)
        }

        fun remove(id: String) {
            kv.remove(id)
        }

        /** Drops every draft, as the chat cache's clearing asks ("clear_draft"). */
        fun clear() {
            kv.clear()
        }
    }
}

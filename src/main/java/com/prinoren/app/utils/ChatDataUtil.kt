package com.prinoren.app.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.ext.toJson
import com.tencent.mmkv.MMKV

/**
 * Local chat state kept per chat id (a peer id or a group id): the last messages shown, the
 * session index read last, the outcome of each red packet opened and the time a pin bar was hidden.
 */
class ChatDataUtil private constructor() {
    companion object {
        private val kv by lazy { MMKV.mmkvWithID("chat_data") }

        private fun dataKey(chatId: String) = "data_$chatId"
        private fun sessionKey(chatId: String) = "session_$chatId"
        private fun redPacketKey(chatId: String, itemId: String) = "red_packet_${chatId}_$itemId"
        private fun pinKey(peerId: String) = "pin_$peerId"

        /**
         * Drops everything, as at logout.
         */
        fun clear() {
            kv.clear()
        }

        fun saveData(chatId: String, list: List<MsgDataBean>) {
            kv.putString(dataKey(chatId), list.toJson())
        }

        /**
         * The messages saved last for the chat, oldest first; empty when nothing was saved.
         */
        fun getData(chatId: String): MutableList<MsgDataBean> {
            val json = kv.getString(dataKey(chatId), null)
            if (json.isNullOrEmpty()) return mutableListOf()
            return GsonUtils.fromJson(json, object : TypeToken<MutableList<MsgDataBean>>() {}.type)
        }

        fun deleteGroupChatData(groupId: String, msgId: String) {
            val list = getData(groupId)
            if (list.removeAll { it.id == msgId }) saveData(groupId, list)
        }

        /**
         * -1 when no index was saved for the chat.
         */
        fun getLastSessionIndex(chatId: String): Long = kv.getLong(sessionKey(chatId), -1L)

        fun setLastSessionIndex(chatId: String, index: Long) {
            kv.putLong(sessionKey(chatId), index)
        }

        /**
         * state is "gift_received", "gift_finish" or "gift_expire".
         */
        fun saveRedPacketState(chatId: String, itemId: String, state: String) {
            kv.putString(redPacketKey(chatId, itemId), state)
        }

        fun getRedPacketState(chatId: String, itemId: String): String? =
            kv.getString(redPacketKey(chatId, itemId), null)

        /**
         * A red packet with any saved outcome can no longer be opened.
         */
        fun isNotEnableRedPacket(chatId: String, itemId: String): Boolean =
            getRedPacketState(chatId, itemId) != null

        /**
         * updatedTime is the pin list's update time in seconds; the bar shows again once the list
         * changes after the user hid it.
         */
        fun isShowPin(peerId: String, updatedTime: Long): Boolean = updatedTime > kv.getLong(pinKey(peerId), 0L)

        fun hidePin(peerId: String) {
            kv.putLong(pinKey(peerId), System.currentTimeMillis() / 1000)
        }
    }
}

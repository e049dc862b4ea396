/*
 * Holds one chat entry for an indexable list. The list reads the index from name and stores its
 * pinyin here. The nested classes hold unread counts and the last message, which updateLastMessage
 * creates or overwrites in place.
 */
package com.prinoren.app.information.response

import me.yokeyword.indexablerv.IndexableEntity

class ChatItem(
    val id: Long,
    val peer_id: String,
    var is_notify: Int,
    var is_top: Int,
    val is_block: Int,
    val is_fold: Int,
    var name: String,
    var avatar: String,
    val type: String,
    var last_message: LastMessage?,
    var unread: UnRead?,
    val to_user_id: String,
    val to_room_id: String
) : IndexableEntity {

    /**
     * Stays empty until setFieldPinyinIndexBy receives a non-null value.
     */
    var pinyin: String = ""

    companion object {
        const val FRIEND_ALL = ""
        const val FRIEND_SELF = "0"
        const val FRIEND_GROUP = "1"
    }

    override fun getFieldIndexBy(): String {
        return name
    }

    override fun setFieldIndexBy(indexField: String?) {
        // A null index field is ignored, so name keeps its previous value.
        indexField?.let {
            this.name = indexField
        }
    }

    override fun setFieldPinyinIndexBy(pinyin: String?) {
        // A null pinyin is ignored, leaving the earlier value in place.
        pinyin?.let {
            this.pinyin = pinyin
        }
    }

    class UnRead(
        var message: Int,
        var at: Int
    )

    class LastMessage(
        var id: String?,
        var text: String,
        var talker_name: String,
        var talker_id: String?,
        var created_time: Long,
    )

    /**
     * Creates the last message on first use. After that it mutates the existing object, so
     * anything holding the same LastMessage sees the change. The talker id and message id default
     * to an empty string, but an explicit null is stored as null.
     */
    fun updateLastMessage(lastText:String, lastTextTime:Long, lastTalkerName: String, lastTalkerId: String? = "", lastMessageId: String? = "") {
        if (last_message == null) {
            last_message = LastMessage(lastMessageId, lastText, lastTalkerName, lastTalkerId, lastTextTime)
        } else {
            last_message?.id = lastMessageId
            last_message?.text = lastText
            last_message?.talker_id = lastTalkerId
            last_message?.talker_name = lastTalkerName
            last_message?.created_time = lastTextTime
        }
    }
}

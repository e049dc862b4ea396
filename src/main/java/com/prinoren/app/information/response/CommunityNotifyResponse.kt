/*
 * Carries a list of community notifications. Each one names the sending User, the topic id and the
 * depth, and holds three nullable NotifyTopic snapshots: one for the topic, one for its parent and
 * one for the topic replied to.
 */
package com.prinoren.app.information.response

class CommunityNotifyResponse(
    val code: String,
    val success: Boolean,
    val message: String,
    val data: List<CommunityNotify>
) {
    class CommunityNotify(
        val id: String,
        val topic_id: String,
        val message: String,
        val is_delete: Int,
        val from_user: User,
        val deep: Int,
        val created_at_timestamp: Long,
        val topic: NotifyTopic?,
        val parent_topic: NotifyTopic?,
        val reply_topic: NotifyTopic?
    ) {

        /**
         * Keeps is_vote as an Int, beside the author, the mentioned IdName entries and a list of
         * CommunityPhotoBean photos.
         */
        class NotifyTopic(
            val id: String,
            val content: String,
            val is_vote: Int,
            val user: User,
            val description: String,
            val at: List<IdName>,
            val photos: List<CommunityPhotoBean>
        )
    }
}

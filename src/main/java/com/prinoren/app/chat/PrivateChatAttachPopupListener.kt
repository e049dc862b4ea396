/*
 * Handles the actions chosen from a chat message's attach popup in a private chat, for the adapter
 * row given by position and, when available, its view holder. Each callback does one of four
 * things: changes the activity's UI state, sends a delete or recall request through
 * ChatWebSocketManager, hands work to one of the activity's presenters, or opens SelfShareActivity
 * with a bundle built from the message. Forwarding picks its bundle by the message's content_type.
 * The three callbacks that read chatStatus return early when it is null, so their later non-null
 * assertions hold.
 */
package com.prinoren.app.chat

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.chat.adapter.PrivateChatAdapter
import com.prinoren.app.chat.custom.ChatAttachPopupListener
import com.prinoren.app.chat.entity.ArticleShareContent
import com.prinoren.app.chat.entity.ChatLink
import com.prinoren.app.chat.entity.CommunityShareContent
import com.prinoren.app.chat.entity.MsgContentBean
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.information.SelfShareActivity
import com.prinoren.app.information.response.IdName
import com.prinoren.app.utils.FastJsonUtils
import com.prinoren.app.utils.TranslateUtil
import com.prinoren.app.utils.VoiceTextUtil

/**
 * position indexes adapter.dataList and is also written to the activity before voice or translate
 * work. holder may be null, in which case audio playback is skipped.
 */
class PrivateChatAttachPopupListener(
    private val adapter: PrivateChatAdapter,
    private val activity: PrivateChatActivity,
    private val position: Int,
    private val holder: RecyclerView.ViewHolder?
) : ChatAttachPopupListener {
    /**
     * Switches the chat into multi-select mode by flagging the adapter and replacing the input
     * area with the multi-select layout. Nothing in this class switches it back.
     */
    override fun onMultipleChoiceClick() {
        adapter.isMultipleChoice = true
        activity.bind.apply {
            ivDot.visibility = View.GONE
            chatMsgInputBox.visibility = View.GONE
            tvCancel.visibility = View.GONE
            multiplyLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Only resets the input box's audio recording state.
     */
    override fun onQuoteClick(userId: String, name: String) {
        activity.bind.chatMsgInputBox.resetAudioStatus()
    }

    /**
     * Builds a SelfShareActivity bundle for one message according to content_type.
     * forward_from_name joins the activity name and the community user name with a comma, and
     * forward_id_list is the JSON of a one-element list holding the message id.
     */
    override fun onForwardClick(item: MsgDataBean) {
        // Every branch that reads chatStatus uses !!, so this guard keeps them from throwing. It
        // also blocks the share branches for content type 2, which do not need chatStatus.
        if (activity.chatStatus == null) {
            return
        }
        item.apply {
            when (content_type) {
                0 -> {
                    // Replaces each mention id with its display name. For example, with an entry
                    // of id 12 and name Ann, "hi @12 and @123" becomes "hi @Ann and @123", because
                    // the lookahead rejects a match followed by a word character and the id is
                    // regex-escaped.
                    var contentQuote = content
                    if (at != null && at!!.isNotEmpty()) {
                        for (i in at!!) {
                            contentQuote =
                                contentQuote.replace(Regex("@" + Regex.escape(i.id.toString()) + "(?!\\w)")) { "@" + i.name }
                        }
                    }
                    activity.startActivity(
                        SelfShareActivity::class.java,
                        bundleOf(
                            "share_type" to "share_type_forward",
                            "chat_peer_id" to activity.chatStatus!!.peer_id,
                            "forward_from_name" to "${activity.name},${activity.communityUser.name}",
                            "forward_id_list" to listOf(id).toJson(),
                            "forward_type" to "2",
                            "single_forward_content" to contentQuote
                        )
                    )
                }
                // Types 1 and 8 share this branch with forward_type 3 and send the first item's
                // path. The content is read from adapter.dataList[position], not from item.
                // first() throws if the parsed list is empty.
                1, 8 -> {
                    // 转发图片
                    val imageFile = FastJsonUtils.getJsonToList(
                        adapter.dataList[position].content,
                        MsgContentBean::class.java
                    ).first().path
                    activity.startActivity(
                        SelfShareActivity::class.java,
                        bundleOf(
                            "share_type" to "share_type_forward",
                            "chat_peer_id" to activity.chatStatus!!.peer_id,
                            "forward_from_name" to "${activity.name},${activity.communityUser.name}",
                            "forward_id_list" to listOf(id).toJson(),
                            "forward_type" to "3",
                            "single_forward_content" to imageFile
                        )
                    )
                }
                // Type 2 is a shared card. The markers are checked in this order, so content that
                // contains several markers is treated by the first match. Content with none of
                // them opens nothing.
                2 -> {
                    if (content.contains("communityTopic")) {
                        // 跳转到社区。
                        val shareCommunityContent = content
                            .toObject(CommunityShareContent::class.java).data
                        activity.startActivity(
                            SelfShareActivity::class.java,
                            bundleOf(
                                "share_type" to "share_type_community",
                                "community_topic_id" to shareCommunityContent.id,
                                "community_content" to shareCommunityContent.content
                            )
                        )
                    } else if (content.contains("articleLives")) {
                        // 跳转到图文快讯。
                        activity.startActivity(
                            SelfShareActivity::class.java,
                            bundleOf(
                                "share_type" to "share_type_quick",
                                "article_id" to FastJsonUtils.getJsonToBean(
                                    content,
                                    ArticleShareContent::class.java
                                ).slug,
                                "article_title" to FastJsonUtils.getJsonToBean(
                                    content,
                                    ArticleShareContent::class.java
                                ).data.name
                            )
                        )
                    } else if (content.contains("articleNews")) {
                        // 转发到文章。
                        activity.startActivity(
                            SelfShareActivity::class.java,
                            bundleOf(
                                "share_type" to "share_type_article",
                                "article_id" to FastJsonUtils.getJsonToBean(
                                    content,
                                    ArticleShareContent::class.java
                                ).slug,
                                "article_title" to FastJsonUtils.getJsonToBean(
                                    content,
                                    ArticleShareContent::class.java
                                ).data.name
                            )
                        )
                    }
                }
                // Type 5 is forwarded with forward_type 1 and with no single_forward_content
                // entry.
                5 -> {
                    activity.startActivity(
                        SelfShareActivity::class.java,
                        bundleOf(
                            "share_type" to "share_type_forward",
                            "forward_from_name" to "${activity.name},${activity.communityUser.name}",
                            "chat_peer_id" to activity.chatStatus!!.peer_id,
                            "forward_id_list" to listOf(id).toJson(),
                            "forward_type" to "1"
                        )
                    )
                }
                // Type 10 forwards the parsed content's thumb with forward_type 3.
                10 -> {
                    val videoChat = content
                        .toObject(MsgContentBean::class.java).thumb
                    activity.startActivity(
                        SelfShareActivity::class.java,
                        bundleOf(
                            "share_type" to "share_type_forward",
                            "forward_from_name" to "${activity.name},${activity.communityUser.name}",
                            "chat_peer_id" to activity.chatStatus!!.peer_id,
                            "forward_id_list" to listOf(id).toJson(),
                            "forward_type" to "3",
                            "single_forward_content" to videoChat
                        )
                    )
                }
                // Type 11 forwards the parsed content's name with forward_type 2, the same type
                // used for text messages.
                11 -> {
                    val videoChat = content
                        .toObject(MsgContentBean::class.java)
                    activity.startActivity(
                        SelfShareActivity::class.java,
                        bundleOf(
                            "share_type" to "share_type_forward",
                            "chat_peer_id" to activity.chatStatus!!.peer_id,
                            "forward_from_name" to "${activity.name},${activity.communityUser.name}",
                            "forward_id_list" to listOf(id).toJson(),
                            "forward_type" to "2",
                            "single_forward_content" to videoChat.name
                        )
                    )
                }
                // Any content_type not listed falls through to the empty else branch and nothing
                // is opened.
                12, 15 -> {
                    // Link messages are forwarded with their preview photo
                    val linkPhoto = content
                        .toObject(ChatLink::class.java).photo
                    activity.startActivity(
                        SelfShareActivity::class.java,
                        bundleOf(
                            "share_type" to "share_type_forward",
                            "chat_peer_id" to activity.chatStatus!!.peer_id,
                            "forward_from_name" to "${activity.name},${activity.communityUser.name}",
                            "forward_id_list" to listOf(id).toJson(),
                            "forward_type" to "3",
                            "single_forward_content" to linkPhoto
                        )
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * Sends a one-id delete request for the current contact. Recall below uses the same call with
     * the action "recall". Both do nothing when chatStatus is null.
     */
    override fun onDeleteClick(msgId: String) {
        if (activity.chatStatus == null) return
        ChatWebSocketManager.privateDeletePicture(
            listOf(msgId),
            activity.chatStatus!!.contact_id, "delete"
        )
    }

    /**
     * Identical to delete except for the action string passed to the socket manager.
     */
    override fun onRecallClick(msgId: String) {
        if (activity.chatStatus == null) return
        ChatWebSocketManager.privateDeletePicture(
            listOf(msgId),
            activity.chatStatus!!.contact_id, "recall"
        )
    }

    /**
     * showName runs whether or not a holder exists. The row's content is parsed whenever a holder
     * is present, but audio is played only when the holder is a voice row.
     */
    override fun onChangeAudioMode() {
        activity.showName()
        if (holder != null) {
            val msgContentBean = FastJsonUtils
                .getJsonToBean(
                    adapter.dataList[position].content,
                    MsgContentBean::class.java
                )
            if (holder is PrivateChatAdapter.VoiceVH) {
                // Plays the parsed path into the voice holder's playView for this position.
                adapter.playAudio(holder.playView, msgContentBean.path, position)
            }
        }
    }

    /**
     * Uses the cached transcription when VoiceTextUtil has one. Otherwise it stores the message id
     * on the activity and asks the presenter to transcribe. messagePosition is set before the
     * branch so both paths know which row is affected.
     */
    override fun onVoiceTextClick(msgId: String) {
        val text = VoiceTextUtil.get(msgId)
        activity.messagePosition = position
        if (text == null) {
            activity.messageId = msgId
            // voice2Text takes no arguments, so messageId and messagePosition must be set before
            // it is called.
            activity.voiceAndTranslatePresenter.voice2Text()
        } else {
            activity.showVoiceText(text)
            activity.scrollToBottom()
        }
    }

    /**
     * TranslateUtil.get returns a string rather than null, and an empty result is treated as not
     * yet translated, which triggers the presenter's translate using the stored messageId and
     * messagePosition.
     */
    override fun onTranslateTextClick(msgId: String, atList: List<IdName>?) {
        val text = TranslateUtil.get(msgId)
        activity.messagePosition = position
        if (text.isEmpty()) {
            activity.messageId = msgId
            activity.voiceAndTranslatePresenter.translate()
        } else {
            activity.showTranslate(text)
        }
    }

    /**
     * The face id and the action "add" are stored on the activity first, because manageFace is
     * called without arguments.
     */
    override fun onFavoriteFaceClick(faceId: String) {
        activity.mediaIdValue = faceId
        activity.faceActionValue = "add"
        activity.facePresenter.manageFace()
    }
}

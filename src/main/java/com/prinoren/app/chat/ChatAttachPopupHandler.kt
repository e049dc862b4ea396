/*
 * Handles the actions offered by the popup for one chat message, which sits at a fixed adapter
 * position, by acting on the owning GroupChatActivity and its view binding. Delete and recall go
 * straight to ChatWebSocketManager. Forwarding builds a bundle for SelfShareActivity, picked by
 * the message's content_type. Voice-to-text, translation, pinning and favourite faces either show
 * a cached result or store ids on the activity and then call a presenter that takes no arguments.
 * Multiple choice, quoting and audio playback change the activity's view state directly.
 */
package com.prinoren.app.chat

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.chat.adapter.ChatAdapter
import com.prinoren.app.chat.custom.ChatAttachPopupListener
import com.prinoren.app.chat.entity.ArticleShareContent
import com.prinoren.app.chat.entity.ChatLink
import com.prinoren.app.chat.entity.CommunityShareContent
import com.prinoren.app.chat.entity.MsgContentBean
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.databinding.ActivityGroupChatBinding
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.insertSpannableString
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.information.Mention
import com.prinoren.app.information.SelfShareActivity
import com.prinoren.app.information.response.IdName
import com.prinoren.app.utils.FastJsonUtils
import com.prinoren.app.utils.TranslateUtil
import com.prinoren.app.utils.VoiceTextUtil

/**
 * holder may be null, and only onChangeAudioMode reads it, returning early when it is null.
 * position indexes adapter.dataList and is copied into activity.messagePosition by the voice and
 * translate actions.
 */
class ChatAttachPopupHandler(private val activity: GroupChatActivity, private val binding: ActivityGroupChatBinding,
                             private val holder: RecyclerView.ViewHolder?, private val adapter: ChatAdapter, private val position: Int) : ChatAttachPopupListener{
    /**
     * Enters selection mode. The adapter's selection map is emptied first so no earlier choices
     * carry over, then the input box is hidden and the multi-select layout and cancel button are
     * shown.
     */
    override fun onMultipleChoiceClick() {
        activity.isMulSelect = true
        activity.chatAdapter.selectMap.clear()
        activity.chatAdapter.isMultipleChoice = true
        binding.tvCancel.visibility = View.VISIBLE
        binding.ivDot.visibility = View.GONE
        binding.multiplyLayout.visibility = View.VISIBLE
        binding.chatMsgInputBox.visibility = View.GONE
    }
    /**
     * Delete and recall make the same socket call with a one-element id list; only the action
     * string passed first differs.
     */
    override fun onDeleteClick(msgId: String) {
        ChatWebSocketManager.groupDeleteMsg("delete",activity.groupId,listOf(msgId))
    }
    override fun onRecallClick(msgId: String) {
        ChatWebSocketManager.groupDeleteMsg("recall",activity.groupId,listOf(msgId))
    }

    override fun onForwardClick(item: MsgDataBean) {
        // roomData is lateinit: nothing is forwarded before the room has been loaded
        try {
            activity.roomData
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        // Each forwarded type maps to a forward_type and a preview value sent as
        // single_forward_content. Type 2 opens a community or article share instead, and a
        // content_type not listed here does nothing.
        when(item.content_type){
            0->{
                val content = if (item.at.isNullOrEmpty()) {
                    item.content
                } else {
                    // replace "@<id>" mentions with "@<name>"
                    var text: String = item.content
                    // The lookahead stops a shorter id from matching inside a longer one. For
                    // example, with content "hi @12 and @123" and one entry with id "12" and name
                    // "Ann", the result is "hi @Ann and @123".
                    item.at?.forEach { at -> text = text.replace(Regex("@" + Regex.escape(at.id) + "(?!\\w)")) { "@" + at.name } }
                    text
                }
                startActivity(activity, SelfShareActivity::class.java, bundleOf("share_type" to "share_type_forward",
                    "forward_from_name" to activity.roomData.room.name, "chat_peer_id" to activity.roomData.room.peer_id,
                    "forward_id_list" to toJson(listOf(item.id)), "forward_type" to "2",
                    "single_forward_content" to content))
            }
            1->{
                // For types 1 and 8 the content is a JSON list of MsgContentBean, and the first
                // entry's path becomes the preview.
                val path=FastJsonUtils.getJsonToList(item.content, MsgContentBean::class.java)[0].path
                startActivity(activity, SelfShareActivity::class.java, bundleOf("share_type" to "share_type_forward",
                        "forward_from_name" to activity.roomData.room.name, "chat_peer_id" to activity.roomData.room.peer_id,
                        "forward_id_list" to toJson(listOf(item.id)), "forward_type" to "3",
                        "single_forward_content" to path))
            }
            8->{
                val path=FastJsonUtils.getJsonToList(item.content,MsgContentBean::class.java)[0].path
                startActivity(activity, SelfShareActivity::class.java, bundleOf("share_type" to "share_type_forward",
                        "forward_from_name" to activity.roomData.room.name, "chat_peer_id" to activity.roomData.room.peer_id,
                        "forward_id_list" to toJson(listOf(item.id)), "forward_type" to "3",
                        "single_forward_content" to path))
            }
            // Type 5 is forwarded with forward_type 1 and no preview content.
            5->{
                startActivity(activity, SelfShareActivity::class.java, bundleOf("share_type" to "share_type_forward",
                    "forward_from_name" to activity.roomData.room.name, "chat_peer_id" to activity.roomData.room.peer_id,
                    "forward_id_list" to toJson(listOf(item.id)), "forward_type" to "1"))
            }
            2->{
                // Shared posts are re-shared rather than forwarded as messages. Content containing
                // "communityTopic" opens a community share; anything else is read as an article,
                // and a type containing "articleLives" selects the quick share.
                if(item.content.contains("communityTopic")){
                    val data = item.content.toObject(CommunityShareContent::class.java).data
                    startActivity(activity, SelfShareActivity::class.java, bundleOf("share_type" to "share_type_community",
                        "community_topic_id" to data.id, "community_content" to data.content))
                } else {
                    val articleShareContent = FastJsonUtils.getJsonToBean(item.content, ArticleShareContent::class.java)
                    startActivity(activity, SelfShareActivity::class.java, bundleOf("article_id" to articleShareContent.slug,
                        "article_title" to articleShareContent.data.name,"share_type" to if (articleShareContent.type.contains(
                                "articleLives")) "share_type_quick" else "share_type_article"))
                }

            }
            // Types 12 and 15 parse the content as a ChatLink and use its photo as the preview.
            12, 15->{
                val content = item.content.toObject(ChatLink::class.java)
                startActivity(activity, SelfShareActivity::class.java, bundleOf("share_type" to "share_type_forward",
                    "forward_from_name" to activity.roomData.room.name, "chat_peer_id" to activity.roomData.room.peer_id,
                    "forward_id_list" to toJson(listOf(item.id)), "forward_type" to "3",
                    "single_forward_content" to content.photo))
            }
            // Type 11 uses the bean's name as a text preview, so it is sent with forward_type 2,
            // like plain text.
            11->{
                val content = item.content.toObject(MsgContentBean::class.java)
                startActivity(activity, SelfShareActivity::class.java, bundleOf("share_type" to "share_type_forward",
                    "forward_from_name" to activity.roomData.room.name, "chat_peer_id" to activity.roomData.room.peer_id,
                    "forward_id_list" to toJson(listOf(item.id)), "forward_type" to "2",
                    "single_forward_content" to content.name))
            }
            // Type 10 uses the bean's thumb as the preview.
            10->{
                val content = item.content.toObject(MsgContentBean::class.java)
                startActivity(activity, SelfShareActivity::class.java, bundleOf("share_type" to "share_type_forward",
                        "forward_from_name" to activity.roomData.room.name, "chat_peer_id" to activity.roomData.room.peer_id,
                        "forward_id_list" to toJson(listOf(item.id)), "forward_type" to "3",
                        "single_forward_content" to content.thumb))
            }
        }

    }
    override fun onChangeAudioMode() {
        // The group name is shown even when holder is null and no playback follows.
        activity.showGroupName()
        holder?:return
        // The audio path comes from the message at the stored position. Playback is attached to
        // that holder's playView, and the position is passed along with it.
        val content = FastJsonUtils.getJsonToBean(adapter.dataList[position]!!.content, MsgContentBean::class.java)
        activity.chatAdapter.playAudio((holder as ChatAdapter.VoiceVH).playView, content.path, position)
    }

    override fun onQuoteClick(userId: String, name: String) {
        // Quoting yourself does nothing.
        if(userId == activity.communityUser.id)return
        val mention = Mention(userId, name, 0, defaultTitleColor)
        val layout = activity.bind.chatMsgInputBox
        layout.resetAudioStatus()
        activity.isHideKeyboard=false
        layout.requestFocus()
        // The keyboard is opened 300 ms after focus is requested. The mention is inserted straight
        // away without waiting for it.
        layout.postDelayed({
            layout.showKeyboard()
        }, 300)
        layout.editTextBox.text?.insertSpannableString(mention.spannableString)
    }
    override fun onVoiceTextClick(msgId: String) {
        // A cached transcription is shown at once; on a miss, the message id is left on the
        // activity before the presenter call.
        val voice2Text = VoiceTextUtil.get(msgId)
        activity.messagePosition = position
        if (voice2Text == null) {
            activity.messageId = msgId
            activity.voiceAndTranslatePresenter.voice2Text()
        } else {
            activity.showVoiceText(voice2Text)
            activity.checkScrollToBottom()
        }
    }
    override fun onTranslateTextClick(msgId: String, atList: List<IdName>?) {
        activity.messagePosition = position
        val translate = TranslateUtil.get(msgId)
        // An empty result from TranslateUtil means no translation is cached yet, so one is
        // requested through the presenter.
        if (translate.isEmpty()) {
            activity.messageId = msgId
            activity.voiceAndTranslatePresenter.translate()
        } else {
            activity.showTranslate(translate)
        }
    }

    override fun onPinClick(msgId: String, action: String) {
        // The message id and action are stored on the activity before pinMessage runs, because
        // that call takes no arguments.
        activity.pinMessageIdValue = msgId
        activity.pinAction = action
        activity.pinPresenter.pinMessage()
    }

    /**
     * The face id and the "add" action are stored on the activity for manageFace, which takes no
     * arguments.
     */
    override fun onFavoriteFaceClick(faceId: String) {
        activity.mediaIdValue = faceId
        activity.faceActionValue = "add"
        activity.facePresenter.manageFace()
    }
}

package com.prinoren.app.chat

import android.content.Intent
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import com.prinoren.app.R
import com.prinoren.app.assets.PayIndexActivity
import com.prinoren.app.assets.view.IWalletJWTView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.custom.ChatBubbleAttachPopup
import com.prinoren.app.chat.entity.FaceBean
import com.prinoren.app.chat.entity.GroupChatRoom
import com.prinoren.app.chat.listener.OnInputAtListener
import com.prinoren.app.chat.listener.OnOperationListener
import com.prinoren.app.chat.listener.OnUploadAudioListener
import com.prinoren.app.chat.view.IChatPrezzieDetailView
import com.prinoren.app.chat.view.IGroupSetView
import com.prinoren.app.chat.view.IManageFaceView
import com.prinoren.app.chat.view.IPinMessageView
import com.prinoren.app.chat.view.IVoiceAndTranslateView
import com.prinoren.app.databinding.ActivityGroupChatBinding
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.createJsonObj
import com.prinoren.app.ext.scrollToBottom
import com.prinoren.app.gift.SendGiftActivity
import com.prinoren.app.gift.view.IGiftDetailView
import com.prinoren.app.gift.view.IGiftIndexView
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.Mention
import com.prinoren.app.utils.ChatFaceUtil
import com.prinoren.app.utils.GiftUtil
import com.prinoren.app.utils.VideoUtil
import com.zhongjh.common.entity.LocalFile
import org.json.JSONArray
import java.io.File
import java.util.UUID

/**
 * @desc : 群聊界面
 */
class GroupChatActivity : BaseBindActivity<ActivityGroupChatBinding>(), IGroupSetView,
    IVoiceAndTranslateView, IPinMessageView, IManageFaceView, IGiftIndexView, IGiftDetailView,
    IWalletJWTView, IChatPrezzieDetailView {

    companion object {
        const val GROUP_ROOM_ID = "group_room_id"
    }

    // 弹窗
    private var attachPopup: ChatBubbleAttachPopup? = null

    // 是否已获取群房间详情
    private var isLoadRoomData = false

    // 房间详情
    private lateinit var roomData: GroupChatRoom.GroupRoomData

    // 用户总数
    private var userCount = 0

    // 身份
    private var identity: String? = null

    // 上传列表
    private val uploadList: MutableList<Pair<Any, Int>> = mutableListOf()

    // 选择@成员
    private val atLauncher: ActivityResultLauncher<Intent>

    // 选择文件
    private val fileLauncher: ActivityResultLauncher<Intent>


    // 初始化聊天输入框
    private fun initInputBox() {
        val chatMsgInputBox = bind.chatMsgInputBox
        chatMsgInputBox.setFaceData()
        chatMsgInputBox.isShowPay(true)

        chatMsgInputBox.isShowCall(true)

        chatMsgInputBox.isShowTransfer(true)
        chatMsgInputBox.isShowRedPacket(true)

        chatMsgInputBox.setOnOperationListener(object : OnOperationListener {
            override fun send(content: String) {
                // roomData is lateinit. Sending before the room details arrive would read it
                // uninitialized.
                if (!isLoadRoomData) return
                // 禁言状态下不能发表情和文字，除了群主和管理员
                if (roomData.room.can_speak == 0 && identity == "member") {
                    makeToast(getString(R.string.chat_room_no_permission_send_msg))
                    return
                }

                if (content.isBlank()) return

                // The 500-character limit counts the text as typed. Mention expansion happens
                // afterwards, so the sent content can be longer.
                if (content.length > 500) {
                    val mold = getString(R.string.chat_room_input_too_long)
                    val format = String.format(mold, "500")
                    makeToast(format)
                    return
                }

                var newContent = content
                // 处理@用户
                val editable = bind.chatMsgInputBox.editTextBox.text
                val mTempMentionList: List<Mention> =
                    editable.getSpans(0, editable.length, Mention::class.java).toList()
                // Mention offsets come from the editable, but the replacements go into newContent,
                // whose length changes after each one. index holds the total shift so far. For
                // example, a span 0..4 holding "@Bob" with id 1234 becomes "@1234 " (6 chars), so
                // index is 2 and a later span 10..14 is replaced at 12..16.
                var index = 0
                for (i in mTempMentionList.indices) {
                    val mention = mTempMentionList[i]
                    var start = editable.getSpanStart(mention)
                    var end = editable.getSpanEnd(mention)

                    // Only type 0 mentions are rewritten to "@id "; any other span type is sent as
                    // the visible text.
                    if (mention.type == 0) {
                        val mold = "@${mention.id} "
                        if (index != 0) {
                            start += index
                            end += index
                        }
                        //index用来记录在处理一个mention的时候索引发生的变化,下一次要迭代的mention需要在其值上做进一步处理
                        index += mold.length - (end - start)
                        newContent = newContent.replaceRange(start, end, mold)
                    }
                }

                // The same requestId is passed to textPlaceholder, so the placeholder is keyed by
                // it. The placeholder shows the typed content, not the expanded one.
                val uuid = UUID.randomUUID().toString()
                // 发送文字消息
                ChatWebSocketManager.operate(
                    "message",
                    createJsonObj(
                        "method" to "chat:sendMessage",
                        "requestId" to "groupSendText-${getCommunityUser().id}^$uuid",
                        "roomId" to getGroupId(),
                        "contentType" to 0,
                        "content" to newContent,
                        "quoteMessageId" to (attachPopup?.getQuoteMsgId() ?: "")
                    )
                )
                // 占位
                textPlaceholder("groupSendText-${getCommunityUser().id}^${uuid}", content)
                // Dropping the popup clears any quote, so it applies to one sent message only.
                attachPopup = null
            }

            override fun selectFace(face: FaceBean.DataBean.FacesBean) {
                if (face.isSingle == 0) { // 文字表情
                    ChatFaceUtil.handleInputFace(chatMsgInputBox.editTextBox, face)
                } else {
                    // 发送贴纸消息
                    val jsonArray = JSONArray()
                    // A sticker is sent as contentType 8 whose content is a one-element array
                    // holding the media id.
                    jsonArray.put(face.media_id)
                    ChatWebSocketManager.operate(
                        "message",
                        createJsonObj(
                            "method" to "chat:sendMessage",
                            "requestId" to "sendSticker",
                            "contactId" to getContactId(),
                            "contentType" to 8,
                            "content" to jsonArray
                        )
                    )
                    // The scroll is delayed so the list can take the new item before scrolling to
                    // the end.
                    chatMsgInputBox.handler.postDelayed({
                        bind.rvChat.scrollToBottom()
                    }, 300)
                }
            }

            override fun selectFunction(type: Int) {
                // Cases 3, 7 and 8 read roomData, so nothing runs until the room details are
                // loaded.
                if (!isLoadRoomData) return
                when (type) {
                    0 -> {
                        VideoUtil.selectImageAndVideo(this@GroupChatActivity) { resultList, t ->
                            when (t) {
                                // With t == 0 the picked files are queued for upload; with t == 1
                                // they are shown as placeholders.
                                0 -> {
                                    addItemToUploadList(resultList)
                                }

                                1 -> {
                                    imageAndVideoPlaceholder(resultList)
                                }
                            }
                        }
                    }

                    1 -> {
                        VideoUtil.takeImageAndVideo(this@GroupChatActivity) { resultList, t ->
                            when (t) {
                                0 -> {
                                    addItemToUploadList(resultList)
                                }

                                1 -> {
                                    imageAndVideoPlaceholder(resultList)
                                }
                            }
                        }
                    }

                    3 -> {
                        // More than one avatar including the current user's means this user is
                        // already in the call, so no second call is started.
                        if (avatarAdapter.data.size > 1
                            && avatarAdapter.data.any { it.first == getCommunityUser().id }
                        ) {
                            // 当前已在通话中
                            showMessagePopup(getString(R.string.already_in_call))
                            return
                        }
                        // 获取是否有人通话
                        val url = "/chat/livechat/isActive?peerId=${roomData.room.peer_id}"
                        NetWork.getLangIdToken(
                            url, this@GroupChatActivity,
                            LiveChatActiveListener(this@GroupChatActivity),
                            RequestState.STATE_REFRESH
                        )
                    }

                    4 -> {

                        fileLauncher.launch(
                            this@GroupChatActivity.newIntent<FileSelectActivity>()
                        )
                    }

                    5 -> {
                        startActivity<PayIndexActivity>()
                    }

                    6 -> {
                        if (::roomData.isInitialized) {
                            startActivity<GroupPayeeActivity>(
                                "group_room_id" to getGroupId(),
                                "payee_peer_id" to roomData.room.peer_id
                            )
                        }

                    }

                    7 -> {
                        // Without KYC or with a zero packet limit, the gift index is requested
                        // instead of opening the send screen.
                        if (GiftUtil.isKYC && GiftUtil.maxPacketQty != 0) {
                            startActivity<SendGiftActivity>(
                                "from" to 1,
                                "gift_max_count" to GiftUtil.maxPacketQty,
                                "chat_peer_id" to roomData.room.peer_id
                            )
                        } else {
                            giftPresenter.getGiftIndex()
                        }
                    }

                    8 -> {
                        if (::roomData.isInitialized) {
                            startActivity<ChatPrezzieActivity>(
                                "from" to 2,
                                "from_name" to getCommunityUser().name,
                                "to_name" to roomData.room.name,
                                "from_avatar" to roomData.room.avatar,
                                "group_member_count" to roomData.room.user_count,
                                "chat_peer_id" to roomData.room.peer_id
                            )
                        }
                    }
                }
            }

            override fun showFunction() {
                bind.rvChat.postDelayed({
                    bind.rvChat.scrollToBottom()
                }, 100)
            }

            override fun setSelection() {
                chatMsgInputBox.handler.postDelayed({
                    bind.rvChat.scrollToBottom()
                }, 100)
            }

            override fun cancelQuote() {
                attachPopup?.setQuoteMsgId("")
            }

            override fun getAdminStatus(): Int {
                return 0
            }

            override fun getSpeakStatus(): Int {
                return 1
            }

        })

        chatMsgInputBox.setAtListener(object : OnInputAtListener {
            override fun at() {
                val bundle = bundleOf(GROUP_ROOM_ID to getGroupId())
                // Only admins and the master pass the member count to the @ picker.
                if (identity == "admin" || identity == "master") {
                    bundle.putInt("group_member_count", userCount)
                }
                atLauncher.launch(
                    newIntent<GroupAtActivity>(bundle)
                )
            }
        })

        chatMsgInputBox.setOnUploadAudioListener(object : OnUploadAudioListener {
            override fun onUploadSuccess(uuid: String, voiceId: String) {
                // The requestId uses the uuid from the placeholder, which ties the sent voice
                // message to its placeholder.
                ChatWebSocketManager.operate(
                    "message",
                    createJsonObj(
                        "method" to "chat:sendMessage",
                        "roomId" to getGroupId(),
                        "requestId" to "roomSendVoice-${getCommunityUser().id}^$uuid",
                        "contentType" to 4,
                        "content" to voiceId
                    )
                )
            }

            override fun onShowPlaceholder(uuid: String, time: Int) {
                voicePlaceholder(uuid, time)
            }

            override fun onRemovePlaceholder(uuid: String) {
                chatAdapter.removePlaceholder(uuid)
            }
        })


    }

    private fun addItemToUploadList(list: List<Any>) {
        // An empty list means no upload is running. Only then is uploadFile started; otherwise
        // items are just appended to the queue.
        if (uploadList.isEmpty()) {
            uploadInsert(list)
            uploadFile()
        } else {
            uploadInsert(list)
        }
    }

    private fun uploadInsert(fileList: List<Any>) {
        fileList.forEach {
            if (it is LocalFile) {
                // The second value is the upload type: 1 for an image LocalFile, 10 for any other
                // LocalFile, 11 for a File. Items of other classes are skipped.
                uploadList.add(Pair(it, if (it.isImage) 1 else 10))
            } else if (it is File) {
                uploadList.add(Pair(it, 11))
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the input box's panel is open, back closes the panel and the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && bind.chatMsgInputBox.isShowFragment) {
            bind.chatMsgInputBox.hideLayout()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}

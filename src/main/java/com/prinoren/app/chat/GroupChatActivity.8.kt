package com.prinoren.app.chat

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialImageUnit
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine
import com.prinoren.app.R
import com.prinoren.app.assets.view.IWalletJWTView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.entity.GroupChatRoom
import com.prinoren.app.chat.entity.GroupSetResponse
import com.prinoren.app.chat.entity.ManageFaceResponse
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.chat.entity.VoiceAndTranslateResponse
import com.prinoren.app.chat.view.IChatPrezzieDetailView
import com.prinoren.app.chat.view.IGroupSetView
import com.prinoren.app.chat.view.IManageFaceView
import com.prinoren.app.chat.view.IPinMessageView
import com.prinoren.app.chat.view.IVoiceAndTranslateView
import com.prinoren.app.databinding.ActivityGroupChatBinding
import com.prinoren.app.ext.getSpInt
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.removeSpData
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.createJsonObj
import com.prinoren.app.ext.scrollToBottom
import com.prinoren.app.ext.toJson
import com.prinoren.app.gift.view.IGiftDetailView
import com.prinoren.app.gift.view.IGiftIndexView
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.utils.ChatDataUtil
import com.prinoren.app.utils.ChatFaceUtil
import com.prinoren.app.utils.DraftUtil
import com.prinoren.app.utils.TranslateUtil
import com.prinoren.app.utils.VideoUtil
import com.prinoren.app.utils.VoiceTextUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The group chat screen.
 */
class GroupChatActivity : BaseBindActivity<ActivityGroupChatBinding>(),
    IGroupSetView, IVoiceAndTranslateView, IPinMessageView,
    IManageFaceView, IGiftIndexView, IGiftDetailView, IWalletJWTView, IChatPrezzieDetailView {

    private lateinit var roomData: GroupChatRoom.GroupRoomData
    private var groupName = ""
    private var identity = ""
    private var pinMessageIdValue = ""

    private val eventBus: EventBus
    private val atLauncher: ActivityResultLauncher<Intent>

    private var isLoadRoomData = false
    private var userCount = 0
    private var isShowCallLayout = false  // 视频电话状态下拉布局
    private var isShowCallUser = false    // 点击下拉布局时是否显示电话中的用户

    private var messageId = ""
    private var messagePosition = 0
    private var pinAction = ""

    override fun getPinMessageId(): String {
        return pinMessageIdValue
    }

    private fun addPin(messageId: String, userAvatarId: String, text: String, pinSize: Int) {
        with(bind) {
            val data = MsgDataBean()
            data.id = messageId
            data.plain_text = text
            data.session_index = userAvatarId
            pinCount = pinSize
            // pinSize is the total after this pin. At 1 the pin list is replaced outright;
            // otherwise the loaded chat message is flagged and the pin is appended.
            if (pinSize == 1) {
                pinLayout.visibility = View.VISIBLE
                pinAdapter.setList(listOf(data))
            } else {
                changePin(messageId, true)
                pinAdapter.addData(data)
            }
            pinLayout.visibility = View.VISIBLE
            tvPin.text =
                getString(R.string.chat_pin_message).plus("(").plus(pinSize.toString()).plus(")")
        }
    }

    private fun removePin(messageId: String, pinSize: Int) {
        with(bind) {
            pinCount = pinSize
            // At zero the bar is hidden and the list cleared. Otherwise the pin is located by id
            // first, and a missing id leaves the pin list unchanged.
            if (pinSize == 0) {
                pinLayout.visibility = View.GONE
                pinAdapter.setList(listOf())
            } else {
                val index = pinAdapter.data.indexOfFirst { it.id == messageId }
                changePin(messageId, false)
                if (index != -1) {
                    pinAdapter.removeAt(index)
                }
            }
            tvPin.text =
                getString(R.string.chat_pin_message).plus("(").plus(pinSize.toString()).plus(")")
        }
    }

    private fun changePin(messageId: String, isPin: Boolean) {
        // Messages not in the loaded chat list are skipped, so their pin flag is not updated here.
        val index = chatAdapter.dataList.indexOfFirst { it.id == messageId }
        if (index != -1) {
            chatAdapter.dataList[index].is_pin = isPin
        }
    }

    private var callId = 0

    private fun showCallLayout(callData: JSONObject) {
        with(bind) {
            // getInt and getString throw JSONException if a key is missing, leaving the call
            // layout unchanged.
            callId = callData.getInt("live_room_id")
            mediaType =
                if (callData.getString("type") == "audio") TUICallDefine.MediaType.Audio else TUICallDefine.MediaType.Video
            val usersArray = callData.getJSONArray("users")
            val userList = mutableListOf<Pair<String, String>>()
            for (i in 0 until usersArray.length()) {
                val user = usersArray.getJSONObject(i)
                userList.add(Pair(user.getString("id"), user.getString("avatar")))
            }
            avatarAdapter.setList(userList)
            // The bar only shows with at least two users, e.g. 3 users gives a count of "3". Fewer
            // users hide every call view and reset both flags, so the icons are set again next
            // time.
            if (usersArray.length() >= 2) {
                callLayout.visibility = View.VISIBLE
                tvCall.text =
                    getString(R.string.group_call_status).format(userList.size.toString())
                // The icons are set once per shown period rather than on every user update.
                if (!isShowCallLayout) {
                    isShowCallLayout = true
                    tvCall.setCompoundDrawablesWithIntrinsicBounds(
                        if (mediaType == TUICallDefine.MediaType.Audio) R.drawable.icon_group_audio_call else R.drawable.icon_group_video_call,
                        0,
                        R.drawable.icon_down,
                        0
                    )
                }
            } else {
                isShowCallUser = false
                isShowCallLayout = false
                callLayout.visibility = View.GONE
                callMemberLayout.visibility = View.GONE
                tvJoin.visibility = View.GONE
            }
        }
    }

    // 查询@我的消息数
    private fun atMeCount() {
        ChatWebSocketManager.operate(
            "message", createJsonObj(
                "method" to "chat:getUnreadAt",
                "requestId" to "unReadAtCount",
                "roomId" to groupId
            )
        )
    }

    // 显示群名称和成员数量
    fun showGroupName() {
        // An unknown count of 0 leaves empty brackets, e.g. "Team()"; 12 members gives "Team(12)".
        val nameText =
            "$groupName(${if (userCount == 0) "" else userCount})"
        val audioModeType = getSpInt(this, "audio_mode", 0)
        val nameBuilder = SimplifySpanBuild().append(nameText).append(" ")
        if (audioModeType == 3) {
            // Mode 3 appends the earpiece icon after the name; any other stored value, or none
            // (default 0), shows the name alone.
            val bitmap =
                ImageUtils.getBitmap(R.drawable.title_audio_earpiece)
            nameBuilder.append(
                SpecialImageUnit(
                    this, bitmap
                ).setGravity(2)
            )
        }
        bind.tvName.text = nameBuilder.build()
    }

    // 检查是否可以发言
    private fun checkSpeak() {
        val group = roomData
        with(bind) {
            // Admins and masters may always type, even when can_speak is not 1.
            if (group.room.can_speak == 1 || identity == "admin" || identity == "master") {
                chatMsgInputBox.visibility = View.VISIBLE
                tvSpeak.visibility = View.GONE
            } else {
                chatMsgInputBox.visibility = View.GONE
                tvSpeak.visibility = View.VISIBLE
            }
        }
    }

    override fun onStop() {
        super.onStop()
        chatAdapter.resetAudio()
    }

    override fun onDestroy() {
        super.onDestroy()
        // roomData is lateinit; reading it before the room data has loaded would throw, so
        // close_chat is only posted once the flag is set.
        if (isLoadRoomData) {
            eventBus.post(Event("close_chat", roomData.room.peer_id))
        }
        // Posting close_chat comes before unregistering, and the socket leave uses groupId, which
        // stays readable after super.onDestroy.
        eventBus.unregister(this)
        removeSpData(this, "chat_peer_id")
        removeSpData(this, "group_room_id")
        VideoUtil.cancelCompress()
        ChatWebSocketManager.operate(
            "message",
            createJsonObj("method" to "chat:leaveRoom", "requestId" to "closeGroup", "roomId" to groupId)
        )
        atLauncher.unregister()
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        //保存最近50条聊天消息
        val chatDataList = chatAdapter.dataList.takeLast(50)
            .filter { data -> !MsgDataBean.PLACEHOLDER_ARRAY.contains(data.content_type) }
        ChatDataUtil.saveData(groupId, chatDataList)
        val draftText = bind.chatMsgInputBox.editTextBox.text.toString()
        DraftUtil.save(groupId, draftText)
    }

    override fun getRoomId(): String {
        return groupId
    }

    //获取群设置后的处理
    override fun getGroupDetailSuccess(response: GroupSetResponse) {
        // A null data field does nothing. The announcement goes through the disk cache under
        // "group_notice" rather than the bundle.
        response.data?.let {
            CacheDiskStaticUtils.put("group_notice", it.announcement)
            startActivity(
                GroupNoticeActivity::class.java,
                bundleOf(
                    "group_room_id" to groupId,
                    "group_notice_editor" to it.announcement_editor?.toJson(),
                    "text_state" to if (identity == "admin" || identity == "master") "edit" else "read"
                )
            )
        }
    }

    override fun getGroupDetailFailure(msg: String) {
        makeToast(msg)
    }

    override fun getMessageId(): String {
        return messageId
    }

    override fun voice2TextSuccess(response: VoiceAndTranslateResponse) {
        VoiceTextUtil.save(messageId, response.data)
        showVoiceText(response.data)
        checkScrollToBottom()
    }

    override fun voice2TextFailure(msg: String) {
        showMessagePopup(msg)
    }

    override fun translateSuccess(response: VoiceAndTranslateResponse) {
        showTranslate(response.data)
    }

    override fun translateFailure(msg: String) {
        showMessagePopup(msg)
    }

    //显示语音消息文字形式
    fun showVoiceText(text: String) {
        // messagePosition must still index the message that made the request when the result
        // arrives.
        chatAdapter.dataList[messagePosition].voiceText = text
        chatAdapter.notifyItemChanged(messagePosition)
    }

    //显示翻译后的消息文字形式
    fun showTranslate(text: String) {
        // The translation is stored under messageId so it survives without the adapter row.
        TranslateUtil.save(messageId, text)
        chatAdapter.dataList[messagePosition].translateText = text
        chatAdapter.notifyItemChanged(messagePosition)
        checkScrollToBottom()
    }

    fun checkScrollToBottom() {
        val layoutManager = bind.rvChat.layoutManager as LinearLayoutManager
        // Scrolls only when the last item is already visible, so a reader viewing older messages
        // is not moved.
        if (layoutManager.findLastVisibleItemPosition() == chatAdapter.dataList.lastIndex) {
            bind.rvChat.scrollToBottom()
        }
    }

    var faceActionValue = ""
    var mediaIdValue = ""

    override fun getPeerId(): String {
        return roomData.room.peer_id
    }

    private var lastPinIdValue = ""

    override fun getLastPinId(): String {
        return lastPinIdValue
    }

    private var pinSizeValue = 0

    /**
     * The pin count is passed to the request as text.
     */
    override fun getPinSize(): String {
        return pinSizeValue.toString()
    }

    override fun getPinAction(): String {
        return pinAction
    }

    override fun getFaceAction(): String {
        return faceActionValue
    }

    override fun getMediaId(): String {
        return mediaIdValue
    }

    override fun manageFaceSuccess(response: ManageFaceResponse) {
        response.run {
            val list = data
            // An empty result shows the face_exit text and skips both the favorites update and the
            // event.
            if (list.isEmpty()) {
                showMessagePopup(getString(R.string.face_exit))
            } else {
                showMessagePopup(message)
                list.forEach { data ->
                    ChatFaceUtil.addFavoriteFace(data)
                }
                eventBus.post(Event("update_favorite_face"))
            }
        }
    }

    override fun manageFaceFailure(msg: String) {
        showMessagePopup(msg)
    }

    var mediaType: TUICallDefine.MediaType? = null

    private var pinCount = 0
}

package com.prinoren.app.chat

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.prinoren.app.R
import com.prinoren.app.assets.view.IWalletJWTView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.entity.GroupAt
import com.prinoren.app.chat.entity.GroupChatRoom
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.chat.view.IChatPrezzieDetailView
import com.prinoren.app.chat.view.IGroupSetView
import com.prinoren.app.chat.view.IManageFaceView
import com.prinoren.app.chat.view.IPinMessageView
import com.prinoren.app.chat.view.IVoiceAndTranslateView
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.scrollToBottom
import com.prinoren.app.ext.toObject
import com.prinoren.app.gift.view.IGiftDetailView
import com.prinoren.app.gift.view.IGiftIndexView
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.ChatDataUtil
import com.prinoren.app.utils.FastJsonUtils
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class GroupChatActivity : BaseBindActivity(), IGroupSetView, IVoiceAndTranslateView,
    IPinMessageView, IManageFaceView, IGiftIndexView, IGiftDetailView,
    IWalletJWTView, IChatPrezzieDetailView {

    /**
     * One of "member", "admin" or "master", derived from the openGroup reply and later role-change
     * events.
     */
    private var identity = "member"
    private var redPacketItemId = ""
    /**
     * An empty value means the room opens at the bottom, and a non-empty value is the message to
     * open on.
     */
    private var scrollToId = ""
    private var isLoadRoomData = false
    private var isSearch = false
    /**
     * Set on every reconnect and cleared by the next matching openGroup reply.
     */
    private var isWsReconnect = false
    private var pinCount = 0
    private var groupName = ""
    private var userCount = 0
    /**
     * Controls whether incoming messages are buffered in unShowList or added directly.
     */
    private var isFirstLoad = true
    private var isToBottom = true
    lateinit var roomData: GroupChatRoom.GroupRoomData

    // Messages that arrive while the first page is still loading
    private val unShowList: MutableList<MsgDataBean> = ArrayList()
    /**
     * Unread mentions of the current user keyed by message id, with insertion order kept.
     */
    private val atMeMap = LinkedHashMap<String, GroupAt>()
    private val eventBus: EventBus = EventBus.getDefault()

    companion object

    /**
     * Runs on the main thread. "chat_socket_data" carries a Pair of the channel ("message" or
     * "config") and the raw JSON text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        when (event.type) {
            "chat_socket_data" -> {
                // Every parse error, missing key or read of roomData before the first successful
                // openGroup reply throws inside this block and is dropped by the catch below. The
                // same applies to the runOnUiThread blocks, because this handler already runs on
                // the main thread and Activity.runOnUiThread then runs them at once.
                try {
                    val pair = event.data as Pair<String, String>
                    val text = pair.second
                    val json = JSONObject(text)
                    if (pair.first == "message") {
                        // Payloads are routed by substring search over the whole raw text, so
                        // branch order matters. A message containing "openGroup" anywhere is
                        // handled here and never reaches the later checks.
                        if (text.contains("openGroup")) {
                            val jsonToBean = text.toObject(GroupChatRoom::class.java)
                            if (jsonToBean.data.room.id == groupId) {
                                // After a reconnect, the openGroup reply only clears the flag, and
                                // room data and the message list are not rebuilt. The background
                                // reconnect path fetches the missed messages itself.
                                if (isWsReconnect) {
                                    isWsReconnect = false
                                } else {
                                    // success false still shows the room in a read-only state:
                                    // input box hidden, the server message shown as a tip, and
                                    // history loaded.
                                    if (json.getBoolean("success")) {
                                        isLoadRoomData = true
                                        roomData = jsonToBean.data
                                        groupName = changeGroupName(roomData.room.name)
                                        // Master takes precedence over admin when both flags are
                                        // 1.
                                        identity = if (jsonToBean.data.user.is_master == 1) {
                                            "master"
                                        } else if (jsonToBean.data.user.is_admin == 1) {
                                            "admin"
                                        } else {
                                            "member"
                                        }
                                        saveSpString("chat_peer_id", roomData.room.peer_id)
                                        userCount = roomData.room.user_count
                                        showGroupName()
                                        // Without access the screen closes after a toast, so
                                        // nothing below runs for rooms the user cannot enter.
                                        if (roomData.room.access) {
                                            saveSpString("group_room_id", groupId)
                                            atMeCount()
                                            checkSpeak()
                                            if (roomData.room.pending_review != 0) {
                                                bind.tvNotify.visibility = View.VISIBLE
                                            } else {
                                                bind.tvNotify.visibility = View.GONE
                                            }
                                            // The text is updated even when the view is hidden, so
                                            // it is already current when it is next shown.
                                            bind.tvNotify.text =
                                                getString(R.string.group_invite_message) + "(" + roomData.room.pending_review + ")"
                                            val ob =
                                                json.getJSONObject("data").getJSONObject("room")
                                            // A null "calling" object means no call is in
                                            // progress, so the bar is hidden.
                                            if (ob.isNull("calling")) {
                                                bind.callLayout.visibility = View.GONE
                                            } else {
                                                showCallLayout(ob.getJSONObject("calling"))
                                            }
                                            bind.refresh.autoLoadMore()
                                            // When opening on a target message, buffering is
                                            // turned off at once and load-more is enabled so pages
                                            // around the target can be fetched. scrollToBottom is
                                            // true only when there is no target.
                                            if (scrollToId.isNotEmpty()) {
                                                isFirstLoad = false
                                                bind.refresh.setEnableLoadMore(true)
                                            }
                                            pinPresenter.getPinMessageList()
                                            getMsg(
                                                "",
                                                scrollToId,
                                                scrollToId.isEmpty(),
                                                RequestState.STATE_REFRESH
                                            )

                                        } else {
                                            makeToast(getString(R.string.chat_room_no_permission))
                                            finish()
                                        }
                                    } else {
                                        runOnUiThread {
                                            showGroupName()
                                            bind.chatMsgInputBox.visibility = View.GONE
                                            bind.ivDot.visibility = View.GONE
                                            if (json.getString("code") != "1") {
                                                bind.tvTip.visibility = View.VISIBLE
                                                bind.tvTip.text = json.getString("message")
                                            }
                                            bind.refresh.autoLoadMore()
                                            if (scrollToId.isNotEmpty()) {
                                                isFirstLoad = false
                                                bind.refresh.setEnableLoadMore(true)
                                            }
                                            getMsg(
                                                "",
                                                scrollToId,
                                                scrollToId.isEmpty(),
                                                RequestState.STATE_REFRESH
                                            )
                                        }
                                    }
                                }
                            }
                        } else if (text.contains("chat:newMessage")) {
                            if (groupId == json.getString("roomId")) {
                                val data = FastJsonUtils.getJsonToBean(
                                    json.getString("data"),
                                    MsgDataBean::class.java
                                )

                                // Content types outside SUPPORT_ARRAY are shown as type 0 with a
                                // localized "not supported" text.
                                if (!MsgDataBean.SUPPORT_ARRAY.contains(data.content_type)) {
                                    data.content_type = 0
                                    data.content = getString(R.string.chat_item_not_support)
                                }
                                ChatDataUtil.setLastSessionIndex(groupId, data.session_index.toLong())
                                runOnUiThread {
                                    // Until the first page has loaded, new messages are held in
                                    // unShowList rather than added to the adapter. The last
                                    // session index above is still recorded for them.
                                    if (isFirstLoad) {
                                        unShowList.add(data)
                                    } else {
                                        // In search mode the list holds a window around the found
                                        // message, so live messages are not appended to it.
                                        if (!isSearch) {
                                            // A request_id with "^" that contains the current
                                            // user's id is this account's own send coming back, so
                                            // it replaces the local placeholder instead of adding
                                            // a second row. The id check is a substring match.
                                            if (data.request_id == null) {
                                                chatAdapter.addMsg(data)
                                            } else {
                                                if (data.request_id.contains("^")) {
                                                    if (data.request_id.contains(communityUser.id)) {
                                                        chatAdapter.replacePlaceholder(data)
                                                    } else {
                                                        chatAdapter.addMsg(data)
                                                    }
                                                } else {
                                                    chatAdapter.addMsg(data)
                                                }
                                            }
                                            val position =
                                                (bind.rvChat.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                                            // Auto-scroll only when the user is already near the
                                            // end. For example, with 50 items and the last visible
                                            // position at 48 the gap is 2 and it scrolls, while at
                                            // 47 it does not. A last visible position of -1,
                                            // meaning no item is visible, never scrolls.
                                            if (chatAdapter.itemCount - position <= 2) {
                                                bind.rvChat.scrollToBottom()
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (text.contains("chat:deleteMessage")) {
                            if (json.getString("roomId") == groupId) {
                                val idList: MutableList<String> = GsonUtils.fromJson(
                                    json.getString("value"),
                                    object : TypeToken<MutableList<String>>() {}.type
                                )
                                runOnUiThread {
                                    chatAdapter.deleteMsg(idList)
                                    // The conversation preview and last session index are updated
                                    // only when a deleted id matches the tail after deleteMsg has
                                    // run. With one item left the preview is cleared and the index
                                    // reset to -1. Otherwise the current tail becomes the preview.
                                    if (idList.contains(chatAdapter.dataList.last().id)) {
                                        if (chatAdapter.dataList.size == 1) {
                                            eventBus.post(
                                                Event(
                                                    "update_last_message",
                                                    Pair(contactId, null)
                                                )
                                            )
                                            ChatDataUtil.setLastSessionIndex(groupId, -1)
                                        } else {
                                            val messageBean = chatAdapter.dataList.last()
                                            eventBus.post(
                                                Event(
                                                    "update_last_message",
                                                    Pair(contactId, messageBean)
                                                )
                                            )
                                            ChatDataUtil.setLastSessionIndex(
                                                groupId,
                                                messageBean.session_index.toLong()
                                            )
                                        }
                                    }
                                }
                            }
                        } else if (text.contains("chat:updateMessage")) {
                            if (json.getString("roomId") == groupId) {
                                val messageBean = FastJsonUtils.getJsonToList(
                                    json.getString("value"),
                                    MsgDataBean::class.java
                                )
                                chatAdapter.recallMsg(messageBean)
                            }
                        } else if (text.contains("unReadAtCount")) {
                            // The peer_id match is a substring search over the whole payload text.
                            if (text.contains(roomData.room.peer_id)) {
                                if (json.getBoolean("success")) {
                                    val atList: MutableList<GroupAt> =
                                        GsonUtils.fromJson(
                                            json.getString("data"),
                                            object : TypeToken<MutableList<GroupAt>>() {}.type
                                        )
                                    atList.forEach {
                                        // Keyed by message_id, so repeated reports of the same
                                        // mention overwrite one entry and keep their first
                                        // insertion order.
                                        atMeMap[it.message_id] = it
                                    }
                                    val linearLayoutManager =
                                        bind.rvChat.layoutManager as LinearLayoutManager
                                    // This runs before the emptiness check below, so any change
                                    // checkAt makes to atMeMap is reflected in the badge.
                                    checkAt(
                                        linearLayoutManager.findFirstVisibleItemPosition(),
                                        linearLayoutManager.findLastVisibleItemPosition()
                                    )
                                    if (atMeMap.isEmpty()) {
                                        bind.tvAt.visibility = View.GONE
                                    } else {
                                        bind.tvAt.visibility = View.VISIBLE
                                    }
                                }
                            }
                        } else if (text.contains("chat:atUser")) {
                            if (json.getString("peerId") == roomData.room.peer_id) {
                                val count = json.getInt("count")
                                // A count of 0 hides the badge directly. Any other count triggers
                                // a fresh query through atMeCount.
                                if (count == 0) {
                                    bind.tvAt.visibility = View.GONE
                                } else {
                                    atMeCount()
                                }
                            }
                        } else if (text.contains("chat:liveChatStatus")) {
                            if (groupId == json.getString("roomId")) {
                                val data = json.getJSONObject("data")
                                showCallLayout(data)
                            }
                        } else if (text.contains("chat:addPinMessage")) {
                            if (json.getString("peerId") == roomData.room.peer_id) {
                                val data = json.getJSONObject("data")
                                val count = json.getInt("count")
                                val messageId = data.getString("id")
                                val sessionIndex = data.getString("session_index")
                                val content = data.getString("plain_text")
                                addPin(messageId, sessionIndex, content, count)
                            }
                        } else if (text.contains("chat:removePinMessage")) {
                            if (json.getString("peerId") == roomData.room.peer_id) {
                                val count = json.getInt("count")
                                val messageId = json.getJSONObject("data").getString("message_id")
                                removePin(messageId, count)
                            }
                        } else if (text.contains("chat:clearPinMessage")) {
                            if (json.getString("peerId") == roomData.room.peer_id) {
                                // Clearing resets the pin count, the pin list, the bar and the pin
                                // marks on messages together.
                                pinCount = 0
                                pinAdapter.setList(listOf())
                                bind.pinLayout.visibility = View.GONE
                                chatAdapter.clearPin()
                            }
                        } else {
                            if (!json.getBoolean("success")) {
                                if ((!json.isNull("code")) && (json.getInt("code") != 1)) {
                                    val requestId = json.getString("requestId")
                                    // The second "^"-separated part of requestId is the
                                    // placeholder id. It is removed only for this account's own
                                    // failed requests whose code is present and not 1.
                                    if (requestId.contains("^")) {
                                        if (requestId.contains(communityUser.id)) {
                                            val replaceId = requestId.split("^")[1]
                                            chatAdapter.removePlaceholder(replaceId)
                                        }
                                    }
                                }
                            }
                        }
                    } else if (pair.first == "config") {
                        // Config events apply only when they carry this room's roomId.
                        if (text.contains("roomId") && groupId == json.getString("roomId")) {
                            if (text.contains("chat:updateUserInfo")) {
                                val json = JSONObject(text)
                                val jsonArray = json.getJSONArray("value")
                                for (i in 0 until jsonArray.length()) {
                                    val ob = jsonArray.getJSONObject(i)
                                    when (ob.getString("key")) {
                                        "name" -> {
                                            chatAdapter.updateName(
                                                ob.getString("value"),
                                                JSONObject(text).getString("userId")
                                            )
                                        }

                                        "can_speak" -> {
                                            runOnUiThread {
                                                roomData.room.can_speak = ob.getInt("value")
                                                checkSpeak()
                                            }
                                        }
                                    }
                                }
                            } else if (text.contains("chat:updateRoomInfo")) {
                                val json = JSONObject(text)
                                val jsonArray = json.getJSONArray("value")
                                for (i in 0 until jsonArray.length()) {
                                    val ob = jsonArray.getJSONObject(i)
                                    when (ob.getString("key")) {
                                        "can_speak" -> {
                                            runOnUiThread {
                                                roomData.room.can_speak = ob.getInt("value")
                                                checkSpeak()
                                            }
                                        }

                                        "name" -> {
                                            val name = ob.getString("value")
                                            roomData.room.name = name
                                            groupName = changeGroupName(name)
                                            showGroupName()
                                        }

                                        "user_count" -> {
                                            userCount = ob.getInt("value")
                                            // user_count can arrive before the room name is known.
                                            // The title is redrawn only once a name exists.
                                            if (groupName.isNotEmpty()) {
                                                showGroupName()
                                            }
                                        }

                                        "pending_review" -> {
                                            val count = ob.getInt("value")
                                            if (count != 0) {
                                                bind.tvNotify.visibility = View.VISIBLE
                                            } else {
                                                bind.tvNotify.visibility = View.GONE
                                            }
                                            bind.tvNotify.text =
                                                getString(R.string.group_invite_message) + "(" + count + ")"
                                        }
                                    }
                                }
                            } else if (text.contains("chat:toggleAdmin")) {
                                // switch 0 removes the listed users from admins, and any other
                                // value adds them. The local role changes only if the current user
                                // is among them.
                                val addOrRemove = json.getInt("switch")
                                val ids: MutableList<String> = GsonUtils.fromJson(
                                    json.getString("userIds"),
                                    object : TypeToken<MutableList<String>>() {}.type
                                )
                                if (addOrRemove == 0) {
                                    roomData.room.admin_user_ids.removeAll(ids)
                                    if (ids.contains(communityUser.id)) {
                                        roomData.user.is_admin = 0
                                        identity = "member"
                                    }
                                } else {
                                    roomData.room.admin_user_ids.addAll(ids)
                                    if (ids.contains(communityUser.id)) {
                                        roomData.user.is_admin = 1
                                        identity = "admin"
                                    }
                                }
                                checkSpeak()
                                chatAdapter.updateAdmin(roomData.room.admin_user_ids)
                            } else if (text.contains("chat:transferMaster")) {
                                val fromUserId = json.getString("fromUserId")
                                val toUserId = json.getString("toUserId")
                                chatAdapter.updateMaster(fromUserId, toUserId)
                                // Only the two users involved change role. The old master drops to
                                // admin, the new master is also marked admin, and all other users
                                // are left as they are.
                                when (communityUser.id) {
                                    fromUserId -> {
                                        roomData.user.is_master = 0
                                        roomData.user.is_admin = 1
                                        identity = "admin"
                                    }

                                    toUserId -> {
                                        roomData.user.is_master = 1
                                        roomData.user.is_admin = 1
                                        identity = "master"
                                        checkSpeak()
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Malformed socket payloads are ignored
                }
            }

            "chat_socket_background_reconnect" -> {
                // Reopens the room and fetches everything after the newest local session_index. An
                // empty index is sent when the list is empty. isWsReconnect stops the openGroup
                // reply from running the initial load again.
                if (groupId.isNotEmpty()) {
                    isWsReconnect = true
                    ChatWebSocketManager.openGroupChat(groupId)
                    val localLastSessionIndex = if (chatAdapter.dataList.isNotEmpty()) {
                        chatAdapter.dataList.last().session_index
                    } else {
                        ""
                    }
                    getMsg(
                        localLastSessionIndex,
                        "",
                        false,
                        RequestState.STATE_REFRESH,
                        false
                    )
                }
            }

            "chat_socket_reconnect" -> {
                // A foreground reconnect only rejoins the room and does no catch-up fetch.
                if (groupId.isNotEmpty()) {
                    isWsReconnect = true
                    ChatWebSocketManager.openGroupChat(groupId)
                }
            }

            "group_exit" -> finish()

            "group_clear_message" -> {
                chatAdapter.emptyData()
            }

            "receive_red_packet_success" -> {
                // redPacketItemId must hold the claimed packet's id before this event arrives. The
                // state is persisted, and the row is redrawn only if it is still in the list.
                ChatDataUtil.saveRedPacketState(groupId, redPacketItemId, "gift_received")
                val index = chatAdapter.dataList.indexOfFirst { it.id == redPacketItemId }
                if (index != -1) {
                    chatAdapter.notifyItemChanged(index)
                }
            }

            "group_chat_search" -> {
                val messageId = event.data as String
                // If the found message is already loaded, scroll to it and highlight it for 800
                // ms. Otherwise switch to search mode and request messages around it with a
                // loading dialog.
                val index = chatAdapter.dataList.indexOfFirst { it.id == messageId }
                if (index != -1) {
                    isToBottom = false
                    bind.rvChat.scrollToPosition(index)
                    showPinAnimator(index, 800L)
                } else {
                    isSearch = true
                    bind.refresh.setEnableLoadMore(true)
                    getMsg("", messageId, true, RequestState.STATE_DIALOG)
                    getMsg(
                        "",
                        messageId,
                        true,
                        RequestState.STATE_DIALOG,
                        scrollId = messageId
                    )
                }
            }
        }
    }



}

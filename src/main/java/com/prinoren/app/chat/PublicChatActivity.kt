package com.prinoren.app.chat

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.ChatAdapter
import com.prinoren.app.chat.adapter.OnChatClickListener
import com.prinoren.app.chat.custom.GifImageLoader
import com.prinoren.app.chat.entity.ArticleShareContent
import com.prinoren.app.chat.entity.FaceBean
import com.prinoren.app.chat.entity.GroupChatRoom
import com.prinoren.app.chat.entity.MsgBean
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.chat.listener.OnOperationListener
import com.prinoren.app.databinding.ActivityPublicChatBinding
import com.prinoren.app.ext.copyText
import com.prinoren.app.ext.createJsonObj
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.scrollToBottom
import com.prinoren.app.ext.showStatusBarForResize
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toWeb
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.DynamicDetailActivity
import com.prinoren.app.information.NewsLetterDetailActivity
import com.prinoren.app.utils.ChatFaceUtil
import com.prinoren.app.utils.FastJsonUtils
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * The public chat room (room "1"), opened with no extras from the home menu, the points screen and the
 * share popup: the room's messages with older pages on a pull, the text box, and the room's live messages
 * from the chat socket. The room is opened and left on the socket as a group's room is.
 */
class PublicChatActivity : BaseBindActivity() {

    private val bind by lazy { ActivityPublicChatBinding.inflate(layoutInflater) }
    private val chatAdapter by lazy { ChatAdapter(this) }
    private val eventBus = EventBus.getDefault()

    /** Set by the socket's answer to opening the room; nothing is loaded or sent before it. */
    private lateinit var roomData: GroupChatRoom.GroupRoomData

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initStatusBar() {
        showStatusBarForResize(this, getTop(), isDay())
    }

    override fun initView() {
        eventBus.register(this)
        bind.headView.init("", defaultTitleColor, defaultBackIcon)
        bind.ivDel.setOnClickListener { bind.marquee.visibility = View.GONE }
        chatAdapter.chatId = ROOM_ID
        chatAdapter.listener = object : OnChatClickListener {
            override fun onContentLongClick(position: Int, view: View, msgDataBean: MsgDataBean, vh: RecyclerView.ViewHolder?) {
                // Only a text message has words to copy.
                if (msgDataBean.content_type == 0) copyText(msgDataBean.content)
            }

            override fun onAvatarLongClick(userId: String, name: String) {
                bind.chatMsgInputBox.editTextBox.append("@$name ")
            }

            override fun onPhotoClick(superiorId: String, url: String, imageView: ImageView, position: Int) {
                XPopup.Builder(this@PublicChatActivity)
                    .asImageViewer(imageView, url, GifImageLoader(R.drawable.banner_error, false))
                    .show()
            }

            override fun onDAppClick(title: String, url: String) = toWeb(url)

            // The room has no notices and no article shares of its own to open.
            override fun onNoticeClick(data: MsgDataBean) {}

            override fun onArticleClick(content: String) {}

            override fun onCommunityClick(content: String) {
                this@PublicChatActivity.startActivity("community_topic_id", content, DynamicDetailActivity::class.java)
            }

            override fun onQuickNewsClick(content: String) {
                val id = FastJsonUtils.getJsonToBean(content, ArticleShareContent::class.java).data.id
                this@PublicChatActivity.startActivity("quick_news_id", id, NewsLetterDetailActivity::class.java)
            }
        }
        bind.rvChat.layoutManager = LinearLayoutManager(this)
        bind.rvChat.adapter = chatAdapter
        bind.chatMsgInputBox.setFaceData()
        bind.chatMsgInputBox.onOperationListener = object : OnOperationListener {
            override fun send(content: String) {
                if (!::roomData.isInitialized || content.isBlank()) return
                if (content.length > 500) {
                    makeToast(String.format(getString(R.string.chat_room_input_too_long), "500"))
                    return
                }
                ChatWebSocketManager.operate(
                    "message", createJsonObj(
                        "method" to "chat:sendMessage",
                        "requestId" to "publicSendText",
                        "roomId" to ROOM_ID,
                        "contentType" to 0,
                        "content" to content
                    )
                )
            }

            // A text face goes into the box; a sticker is sent at once, as a one-element array of its media id.
            override fun selectFace(face: FaceBean.DataBean.FacesBean) {
                if (face.isSingle == 0) {
                    ChatFaceUtil.handleInputFace(bind.chatMsgInputBox.editTextBox, face)
                } else if (::roomData.isInitialized) {
                    ChatWebSocketManager.operate(
                        "message", createJsonObj(
                            "method" to "chat:sendMessage",
                            "requestId" to "sendSticker",
                            "roomId" to ROOM_ID,
                            "contentType" to 8,
                            "content" to JSONArray().put(face.media_id)
                        )
                    )
                }
            }

            // The room's box offers no function panel (transfers, red packets, calls) and no quotes.
            override fun selectFunction(function: Int) {}

            override fun showFunction() {
                bind.rvChat.postDelayed({ bind.rvChat.scrollToBottom() }, 100)
            }

            override fun setSelection() {
                bind.rvChat.postDelayed({ bind.rvChat.scrollToBottom() }, 100)
            }

            override fun getAdminStatus(): Int = if (::roomData.isInitialized) roomData.user.is_admin else 0

            override fun getSpeakStatus(): Int = if (::roomData.isInitialized) roomData.room.can_speak else 1

            override fun cancelQuote() {}
        }
        // A pull loads the page before the oldest message shown.
        bind.smartRefreshLayout.setOnRefreshListener {
            val first = chatAdapter.dataList.firstOrNull()
            if (first == null || !::roomData.isInitialized) bind.smartRefreshLayout.finishRefresh()
            else getMsg(first.session_index)
        }
    }

    override fun initData() {
        ChatWebSocketManager.openGroupChat(ROOM_ID)
    }

    /**
     * One page of the room's history, before the given session index (the latest page when it is empty). The
     * server answers newest first; the list shows oldest first, with the time on a message 5 minutes or more
     * after the one before.
     */
    private fun getMsg(sessionIndex: String) {
        val lastIndex = if (sessionIndex.isEmpty()) "" else "&lastMessageIndex=$sessionIndex"
        val url = "/chat/group/history?peerId=${roomData.room.peer_id}$lastIndex&size=50"
        NetWork.getLangIdToken(url, this, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                bind.smartRefreshLayout.finishAction()
                val bean = FastJsonUtils.getJsonToBean(data, MsgBean::class.java)
                if (!bean.isSuccess) return
                val list = bean.data.reversed()
                for ((i, item) in list.withIndex()) {
                    supported(item)
                    item.showTime = i == 0 || item.created_time - list[i - 1].created_time >= 300
                }
                if (sessionIndex.isEmpty()) {
                    chatAdapter.setData(list)
                    bind.rvChat.scrollToBottom()
                } else {
                    chatAdapter.loadMsg(list)
                }
            }

            override fun onError(code: String) {
                bind.smartRefreshLayout.finishAction()
                makeToast(code)
            }
        }, RequestState.STATE_REFRESH)
    }

    /** A content type this version can't show becomes a text saying so. */
    private fun supported(item: MsgDataBean) {
        if (!MsgDataBean.SUPPORT_ARRAY.contains(item.content_type)) {
            item.content_type = 0
            item.content = getString(R.string.chat_item_not_support)
        }
    }

    /** The box is hidden for a member while the room is muted (can_speak other than 1); tvSpeak says so. */
    private fun checkSpeak() {
        val canSpeak = roomData.room.can_speak == 1 || roomData.user.is_admin == 1 || roomData.user.is_master == 1
        bind.chatMsgInputBox.visibility = if (canSpeak) View.VISIBLE else View.GONE
        bind.tvSpeak.visibility = if (canSpeak) View.GONE else View.VISIBLE
    }

    /**
     * The chat socket's "message" answers: the room opened (its name, whether one may speak, then its
     * latest messages) and each new message of the room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        if (event.type != "chat_socket_data") return
        val pair = event.data as Pair<*, *>
        if (pair.first != "message") return
        val text = pair.second as String
        val json = JSONObject(text)
        if (json.optString("requestId").startsWith("openGroup")) {
            if (!json.optBoolean("success")) {
                makeToast(json.optString("message"))
                return
            }
            val room = FastJsonUtils.getJsonToBean(text, GroupChatRoom::class.java).data
            if (room.room.id != ROOM_ID) return
            roomData = room
            bind.headView.init(room.room.name, defaultTitleColor, defaultBackIcon)
            checkSpeak()
            getMsg("")
        } else if (json.optString("method") == "chat:newMessage" && json.optString("roomId") == ROOM_ID) {
            val item = FastJsonUtils.getJsonToBean(json.getString("data"), MsgDataBean::class.java)
            supported(item)
            chatAdapter.addMsg(item)
            bind.rvChat.scrollToBottom()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
        ChatWebSocketManager.operate(
            "message",
            createJsonObj("method" to "chat:leaveRoom", "requestId" to "closeGroup", "roomId" to ROOM_ID)
        )
    }

    companion object {
        /** the public room's id on the chat socket */
        const val ROOM_ID = "1"
    }
}

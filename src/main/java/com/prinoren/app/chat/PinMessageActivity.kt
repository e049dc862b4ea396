/*
 * Shows the pinned messages of one chat, lets the user jump to a pin or hide, remove or clear
 * pins, and keeps the list in step with socket pushes. The presenter reads the peer id, page size,
 * last pin id, message id and action through this activity's getters, so pinId, pinMessageIdValue
 * and actionValue must be set before getPinMessageList or pinMessage is called. Replies come back
 * through getPinMessageSuccess, getPinMessageFailure and pinMessageResult. Socket events arrive
 * through EventBus in onEvent, which adds or deletes rows on the UI thread. The result Intent
 * tells the caller to scroll to a message or to hide the pin bar.
 */
package com.prinoren.app.chat

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.AllPinMessageAdapter
import com.prinoren.app.chat.adapter.OnChatPinClickListener
import com.prinoren.app.chat.custom.PinAttachPopup
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.chat.entity.PinMessageResponse
import com.prinoren.app.chat.presenter.PinMessagePresenter
import com.prinoren.app.chat.view.IPinMessageView
import com.prinoren.app.databinding.ActivityPinMessageBinding
import com.prinoren.app.ext.scrollToBottom
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.utils.ChatDataUtil
import com.prinoren.app.utils.FastJsonUtils
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class PinMessageActivity : BaseBindActivity(), IPinMessageView {

    companion object {
        const val ACTION = "action"
        const val CHAT_ITEM_ID = "chat_item_id"

        /**
         * These are the values of the ACTION extra in the result Intent. Scroll-to-pin also
         * carries CHAT_ITEM_ID, while hide-pin carries nothing else.
         */
        const val ACTION_SCROLL_TO_PIN = "action_scroll_to_pin"
        const val ACTION_HIDE_PIN = "action_hide_pin"
    }

    override fun getRoot() = bind.root
    override fun getTop() = bind.top

    private val bind: ActivityPinMessageBinding by lazy { ActivityPinMessageBinding.inflate(layoutInflater) }

    private val pinPresenter by lazy { PinMessagePresenter(this) }
    private val peerIdValue by lazy { intent.getStringExtra("chat_peer_id") ?: "" }
    private val groupId by lazy { intent.getStringExtra("group_room_id") ?: "" }

    private val chatAdapter by lazy {
        AllPinMessageAdapter(this).apply {
            chatId = groupId
            listener = object : OnChatPinClickListener {
                // Tapping a pinned row returns its id with RESULT_OK and closes the screen, so the
                // caller can scroll to that message.
                override fun onItemClick(itemId: String) {
                    setResult(
                        RESULT_OK, Intent().apply {
                            putExtra(ACTION, ACTION_SCROLL_TO_PIN)
                            putExtra(CHAT_ITEM_ID, itemId)
                        }
                    )
                    finish()
                }

                override fun onContentLongClick(view: View, data: MsgDataBean) {
                    // Only users whose identity is not "member" get the remove popup on long
                    // press.
                    if (identity != "member") {
                        showCancelPopup(view, data)
                    }
                }
            }
        }
    }

    /**
     * Holds the pin_id of the first adapter row. While it is empty, a load is treated as the first
     * page. Once it is set, the next response is merged through loadMsg instead of replacing the
     * list.
     */
    private var pinId = ""
    /**
     * The presenter reads the message id and the action ("remove" or "clear") through
     * getPinMessageId and getPinAction when pinMessage runs.
     */
    private var pinMessageIdValue = ""

    private var actionValue = ""

    private var identity = ""
    private val eventBus = EventBus.getDefault()

    private fun showCancelPopup(view: View, data: MsgDataBean) {
        XPopup.Builder(this)
            .atView(view)
            .hasShadowBg(false)
            .asCustom(
                PinAttachPopup(this).apply {
                    // Both fields are set before pinMessage because the presenter pulls them back
                    // through the getters.
                    onClick = {
                        pinMessageIdValue = data.id
                        actionValue = "remove"
                        pinPresenter.pinMessage()
                    }
                }
            )
            .show()
    }

    override fun initView() {
        // If the intent has no identity, the user is treated as a plain member.
        identity = intent.getStringExtra("group_identity") ?: "member"
        // Registered here and unregistered in onDestroy, so onEvent only receives pushes while the
        // activity exists.
        eventBus.register(this)
        initHeadView()
        initRecyclerView()
        // Non-members see the clear label. Members keep the default label, and for them the button
        // only hides pins locally.
        if (identity != "member") {
            bind.tvOperate.text = getString(R.string.clear_pin_message)
        }
    }

    private fun initHeadView() {
        bind.headView.apply {
            setTitle(getString(R.string.pin_message))
            setLeftTextVisibility(true, R.string.close)
            setOnClick {
                // Only click index 2 from the head view closes the screen; other indexes are
                // ignored.
                if (it == 2) finish()
            }
        }
    }

    private fun initRecyclerView() {
        bind.rvChat.apply {
            layoutManager = LinearLayoutManager(this@PinMessageActivity)
            adapter = chatAdapter
        }
    }

    override fun initData() {
        pinPresenter.getPinMessageList()
    }

    private var lastClick = 0L

    override fun initListener() {
        bind.refresh.setOnRefreshListener {
            // With nothing loaded there is no pin id to page from, so the spinner is simply
            // stopped.
            if (chatAdapter.dataList.isEmpty()) {
                bind.refresh.finishRefresh()
                return@setOnRefreshListener
            }
            // The next request is keyed by the first row's pin_id, and the reply is routed through
            // loadMsg.
            pinId = chatAdapter.dataList.first().pin_id
            pinPresenter.getPinMessageList()
        }
        bind.tvOperate.setOnClickListener {
            val current = System.currentTimeMillis()
            // Clicks less than 2000 ms apart are dropped. For example, after a click at 1000 a
            // click at 2500 is ignored, and one at 3000 goes through.
            if (current - lastClick < 2000) return@setOnClickListener
            lastClick = current
            if (identity == "member") {
                // Members never call the server: the pin is hidden locally for this peer and
                // ACTION_HIDE_PIN is returned.
                ChatDataUtil.hidePin(peerIdValue)
                setResult(RESULT_OK, Intent().apply { putExtra(ACTION, ACTION_HIDE_PIN) })
                finish()
            } else {
                actionValue = "clear"
                pinPresenter.pinMessage()
            }
        }
    }

    @Subscribe
    fun onEvent(event: Event) {
        if (event.type == "chat_socket_data") {
            try {
                // The payload is a pair of event kind and JSON text. Any cast or JSON error is
                // caught below and the event is dropped.
                val data = event.data as Pair<String, String>
                val msg = data.second
                val jsonObject = JSONObject(msg)
                if (data.first == "message") {
                    // Pushes are told apart by substrings in the raw text, and only pushes whose
                    // peerId matches this chat are applied.
                    if (msg.contains("chat:addPinMessage")) {
                        val peerId = jsonObject.getString("peerId")
                        if (peerId == peerIdValue) {
                            val item = FastJsonUtils.getJsonToBean(
                                jsonObject.getString("data"),
                                MsgDataBean::class.java
                            )
                            // EventBus delivers on the posting thread by default, so adapter
                            // changes are moved to the UI thread.
                            runOnUiThread { chatAdapter.addMsg(item) }
                        }
                    } else if (msg.contains("chat:removePinMessage")) {
                        val peerId = jsonObject.getString("peerId")
                        if (peerId == peerIdValue) {
                            // The row is found by matching message_id against each row's id. If no
                            // row matches (pos is -1), nothing changes.
                            val itemId = jsonObject.getJSONObject("data").getString("message_id")
                            runOnUiThread {
                                val pos =
                                    chatAdapter.dataList.indexOfFirst { it.id == itemId }
                                if (pos != -1) {
                                    chatAdapter.deleteMsg(pos)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun getPeerId(): String {
        return peerIdValue
    }

    override fun getPinSize(): String = "50"

    override fun getLastPinId() = pinId

    override fun getPinMessageId(): String = pinMessageIdValue

    override fun getPinAction(): String = actionValue

    override fun getPinMessageSuccess(response: PinMessageResponse) {
        bind.refresh.finishRefresh()
        // The server list is reversed before the display flags are set and the rows are handed to
        // the adapter.
        val list = response.data.list.reversed()
        for ((index, item) in list.withIndex()) {
            // Rows with an unsupported content type are turned into type 0 with a placeholder
            // text.
            if (item.content_type !in MsgDataBean.SUPPORT_ARRAY) {
                item.apply {
                    content_type = 0
                    content = getString(R.string.chat_item_not_support)
                }
            }
            // The first row always shows its time. Every later row shows it only if it is at least
            // 300 units of created_time after the previous row. For example, 1000 then 1290 shows
            // no time, while 1000 then 1300 does.
            item.showTime = if (index == 0) {
                true
            } else {
                item.created_time - list[index - 1].created_time >= 5 * 60
            }
        }

        // The first load replaces the list and scrolls to the bottom; paging loads go to loadMsg
        // without scrolling.
        if (pinId.isEmpty()) {
            chatAdapter.setData(list)
            bind.rvChat.scrollToBottom()
        } else {
            chatAdapter.loadMsg(list)
        }

    }

    override fun getPinMessageFailure(msg: String) {
        bind.refresh.finishRefresh()
        showMessagePopup(msg)
    }

    /**
     * The screen closes only after a successful clear, once the popup is dismissed. After a remove
     * it stays open and the list is not changed here.
     */
    override fun pinMessageResult(isSuccess: Boolean, msg: String) {
        showMessagePopup(msg, onFinishListener = {
            if (isSuccess && actionValue == "clear") {
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }

}

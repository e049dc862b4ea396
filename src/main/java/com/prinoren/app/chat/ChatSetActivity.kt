/*
 * Shows and edits one chat contact's settings: pinning, muting, a remark name and clearing the
 * message history. initData loads the contact's current flags from the detail endpoint, sets the
 * two switches and only then attaches their listeners. Each user action writes the wanted value
 * into a field and calls ChatSetPresenter.setting, and the IChatSetView getters expose those
 * fields as strings. operateResult posts EventBus events when a request succeeds and rolls the
 * field and switch back when it fails. The activity registers with EventBus in initView,
 * unregisters in onDestroy, and closes itself on a "self_chat_search" event.
 */
package com.prinoren.app.chat

import android.view.View
import android.widget.LinearLayout
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.HeadView
import com.prinoren.app.chat.custom.UpdateUserPopup
import com.prinoren.app.databinding.ActivityChatSetBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.custom.ClearMessagePopup
import com.prinoren.app.information.fragment.ChangeChatData
import com.prinoren.app.information.presenter.ChatSetPresenter
import com.prinoren.app.information.response.ChatItem
import com.prinoren.app.information.view.ChatSet
import com.prinoren.app.information.view.IChatSetView
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class ChatSetActivity : BaseBindActivity(), IChatSetView {

    private val bind: ActivityChatSetBinding by lazy { ActivityChatSetBinding.inflate(layoutInflater) }

    private val setPresenter: ChatSetPresenter by lazy { ChatSetPresenter(this) }

    /**
     * Required extra: the !! throws if the activity is started without it.
     */
    private val chatContactId: String by lazy { intent.getStringExtra("chat_contact_id")!! }

    /**
     * Holds the remark used as the popup hint and returned by getName, while previousChatName
     * keeps the value from before an edit so a failed NAME request can restore it.
     */
    var chatName = ""
    private var previousChatName = ""
    /**
     * topStatus 1 means pinned, notifyStatus 0 means muted, and clearStatus is 1 only while a
     * clear request is pending.
     */
    private var topStatus = 0
    private var notifyStatus = 0
    private var clearStatus = 0
    /**
     * Required extra like chatContactId, used for the detail request and in the chat-item change
     * events.
     */
    private val peerId: String by lazy { intent.getStringExtra("chat_peer_id")!! }
    private var chatUserId: Long = 0

    override fun getRoot(): LinearLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    private val eventBus: EventBus = EventBus.getDefault()

    override fun initView() {
        eventBus.register(this)
        initHeadView()
    }

    override fun initData() {
        // Also required: the !! throws if "chat_name" is missing.
        chatName = intent.getStringExtra("chat_name")!!
        val extraTemp = "/chat/contact/detail?peerId=${peerId}"
        NetWork.getLangIdToken(
            extraTemp,
            this,
            object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // The response's "data" field is taken as a JSON string and parsed into
                    // ChatItem.
                    val jsonObject = JSONObject(data).getString("data")
                    val item = jsonObject.toObject(ChatItem::class.java)
                    chatUserId = item.id.toLong()
                    topStatus = item.is_top
                    notifyStatus = item.is_notify
                    // The switches are set before their listeners exist, so loading the initial
                    // state sends no setting request. If the request fails, no listeners are
                    // attached at all.
                    bind.switchTop.isChecked = item.is_top == 1
                    bind.switchQuiet.isChecked = item.is_notify == 0
                    bind.switchTop.setOnCheckedChangeListener { _, b ->
                        if (fromUser) {
                            fromUser = false
                            return@setOnCheckedChangeListener
                        }
                        topStatus = if (b) 1 else 0
                        setPresenter.setting(ChatSet.TOP)
                    }
                    bind.switchQuiet.setOnCheckedChangeListener { _, b ->
                        if (fromUser) {
                            fromUser = false
                            return@setOnCheckedChangeListener
                        }
                        // Inverted mapping: turning the quiet switch on stores notifyStatus 0.
                        notifyStatus = if (b) 0 else 1
                        setPresenter.setting(ChatSet.NOTIFY)
                    }
                }

                override fun onError(code: String) {
                    code.makeToast()
                }

            },
            RequestState.STATE_DIALOG
        )
    }

    override fun initListener() {
        // each click listener ignores clicks within 2 s of its last accepted one
        var searchLastClick = 0L
        bind.tvSearch.setOnClickListener {
            val now = System.currentTimeMillis()
            // The timestamps start at 0, so the first click always passes. After a click accepted
            // at 1000 ms, a click at 2500 is ignored (1500 < 2000) and one at 3000 is accepted.
            if (now - searchLastClick < 2000L) {
                return@setOnClickListener
            }
            searchLastClick = now
            startActivity("chat_contact_id", chatContactId, ChatSearchActivity::class.java)
        }
        var remarkLastClick = 0L
        bind.tvRemark.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - remarkLastClick < 2000L) {
                return@setOnClickListener
            }
            remarkLastClick = now
            XPopup.Builder(this@ChatSetActivity).apply {
                asCustom(UpdateUserPopup(this@ChatSetActivity).apply {
                    hint = chatName
                    setTitle(getString(R.string.set_remark))
                    maxLength = 30
                    onConfirmClick = { result ->
                        if (result.isNotBlank()) {
                            previousChatName = chatName
                            chatName = result
                            setPresenter.setting(ChatSet.NAME)
                        }
                    }
                }).show()
            }
        }
        var clearLastClick = 0L
        bind.tvClear.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - clearLastClick < 2000L) {
                return@setOnClickListener
            }
            clearLastClick = now
            XPopup.Builder(this@ChatSetActivity).apply {
                asCustom(ClearMessagePopup(this@ChatSetActivity).apply {
                    // clearStatus goes to 1 before the request so clearMessage returns "1".
                    // operateResult resets it to 0 on both success and failure.
                    onClearListener = {
                        clearStatus = 1
                        setPresenter.setting(ChatSet.CLEAR)
                    }
                }).show()
            }
        }
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.chat_detail), defaultTitleColor, defaultBackIcon)
    }

    override fun getContactId(): String {
        return chatContactId
    }


    override fun getName(): String {
        return chatName
    }

    override fun isNotify(): String {
        return notifyStatus.toString()
    }

    override fun isTop(): String {
        return topStatus.toString()
    }

    /**
     * Always empty: this screen never sends a delete value.
     */
    override fun isDelete(): String {
        return ""
    }

    override fun clearMessage(): String {
        return clearStatus.toString()
    }

    private var fromUser = false
    /**
     * msg is toasted whatever the outcome. On success, TOP and NOTIFY broadcast the contact id
     * paired with the new value.
     */
    override fun operateResult(isSuccess: Boolean, msg: String, type: ChatSet) {
        msg.makeToast()
        if (isSuccess) {
            when (type) {
                ChatSet.TOP -> {   // 置顶
                    eventBus.post(Event("group_set_top", chatContactId to topStatus))
                }
                ChatSet.NOTIFY -> {
                    eventBus.post(Event("group_set_notify", chatContactId to notifyStatus))
                }
                ChatSet.CLEAR -> {
                    clearStatus = 0
                    eventBus.post(Event("change_chat_item_data", ChangeChatData(peerId, ChatSet.CLEAR)))
                }
                ChatSet.NAME -> {
                    // Sends the new name for the chat-list item, plus an "update_friend" event
                    // that carries no payload.
                    eventBus.post(Event("change_chat_item_data", ChangeChatData(peerId, ChatSet.NAME, chatName)))
                    eventBus.post(Event("update_friend"))
                }
                else -> {

                }
            }
        } else {
            when (type) {
                ChatSet.TOP -> {   // 置顶
                    fromUser = true
                    // Undoes the user's toggle: if pinning on set topStatus to 1 and the request
                    // failed, it returns to 0 and the switch is unchecked, which fires the
                    // listener once under fromUser.
                    topStatus = if (topStatus == 0) 1 else 0
                    bind.switchTop.isChecked = topStatus == 1
                }
                ChatSet.NOTIFY -> {
                    fromUser = true
                    notifyStatus = if (notifyStatus == 0) 1 else 0
                    bind.switchQuiet.isChecked = notifyStatus == 0
                }
                ChatSet.CLEAR -> {
                    clearStatus = 0
                }
                ChatSet.NAME -> {
                    // Restores the remark saved before the failed edit.
                    chatName = previousChatName
                }
                else -> {
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        when (event.type) {
            "self_chat_search" -> {
                // Other event types are ignored.
                finish()
            }
        }
    }
}

package com.prinoren.app.information.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.noober.background.view.BLLinearLayout
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentPrivateLetterBinding
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.PrivateRequestActivity
import com.prinoren.app.information.adapter.ChatUserAdapter
import com.prinoren.app.information.presenter.ChatItemPresenter
import com.prinoren.app.information.presenter.ChatSetPresenter
import com.prinoren.app.information.response.ChatItemResponse
import com.prinoren.app.information.view.ChatSet
import com.prinoren.app.information.view.IChatItemView
import com.prinoren.app.information.view.IChatSetView
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The chats tab: the user's private and group chats, set-on-top ones first, each opening its chat;
 * a row's swipe menu sets it on top or mutes it. The entry above the list opens the folded
 * message requests.
 */
class PrivateLetterFragment : BaseBindFragment(), IChatItemView, IChatSetView {

    private var bind: FragmentPrivateLetterBinding? = null
    private val itemPresenter by lazy { ChatItemPresenter(this) }
    private val setPresenter by lazy { ChatSetPresenter(this) }
    /** The row a swipe-menu action works on, and the flag it asks for. */
    private var operateIndex = -1
    private var notifyValue = ""
    private var topValue = ""
    private val chatAdapter by lazy {
        ChatUserAdapter().apply {
            addChildClickViewIds(R.id.tv_top, R.id.tv_notify)
            setOnItemChildClickListener { _, view, position ->
                val item = data[position]
                operateIndex = position
                notifyValue = ""
                topValue = ""
                // Each action asks for the opposite of the row's current flag.
                if (view.id == R.id.tv_top) {
                    topValue = if (item.is_top == 1) "0" else "1"
                    setPresenter.setting(ChatSet.TOP)
                } else {
                    notifyValue = if (item.is_notify == 1) "0" else "1"
                    setPresenter.setting(ChatSet.NOTIFY)
                }
            }
            setOnItemClickListener { _, _, position -> requireContext().openChat(data[position]) }
        }
    }

    override fun initBinding() {
        bind = FragmentPrivateLetterBinding.inflate(layoutInflater)
    }

    override fun getRoot(): BLLinearLayout? = bind?.root

    override fun initView() {
        // Registered here and unregistered in onDestroy, as the contacts page does.
        EventBus.getDefault().register(this)
        bind?.rvPrivate?.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = chatAdapter
        }
    }

    override fun initData() {
        itemPresenter.getChatList()
    }

    override fun initListener() {
        bind?.refresh?.setOnRefreshListener { itemPresenter.getChatList(RequestState.STATE_REFRESH) }
        bind?.tvPrivate?.setOnClickListener { requireContext().startActivity(PrivateRequestActivity::class.java) }
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
        EventBus.getDefault().unregister(this)
    }

    /** The chats change: a setting, a group made or left, a chat closed or cleared, a message come in. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event) {
        val socket = event.type == "chat_socket_data" && (event.data as Pair<*, *>).second.toString().let {
            it.contains("newMessage") || it.contains("chat:dismiss")
        }
        if (socket || event.type in listOf("group_set_top", "group_set_notify", "group_create", "group_exit",
                "update_last_message", "close_chat", "chat_message_clear", "change_chat_item_data")) {
            itemPresenter.getChatList(RequestState.STATE_REFRESH)
        }
    }

    override fun getHash(): String = ""

    /** The chats tab lists the chats that are not folded into message requests. */
    override fun isFold(): String = "0"

    override fun getChatListSuccess(chatItemResponse: ChatItemResponse) {
        bind?.refresh?.finishAction()
        chatItemResponse.data?.let { data ->
            chatListSort(data.list)
            chatAdapter.setList(data.list)
        }
    }

    override fun getChatListFailure(msg: String) {
        bind?.refresh?.finishAction()
        makeToast(msg)
    }

    override fun getContactId(): String = chatAdapter.data.getOrNull(operateIndex)?.id?.toString() ?: ""

    override fun isNotify(): String = notifyValue

    override fun isTop(): String = topValue

    override fun isDelete(): String = ""

    override fun operateResult(result: Boolean, msg: String, type: ChatSet) {
        if (!result) {
            makeToast(msg)
            return
        }
        chatAdapter.data.getOrNull(operateIndex)?.let { item ->
            if (type == ChatSet.TOP) item.is_top = topValue.toInt()
            if (type == ChatSet.NOTIFY) item.is_notify = notifyValue.toInt()
        }
        chatAdapter.sort()
    }
}

package com.prinoren.app.information

import android.view.View
import android.widget.LinearLayout

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.PrivateChatActivity
import com.prinoren.app.databinding.ActivityPrivateRequestBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.adapter.PrivateRequestAdapter
import com.prinoren.app.information.fragment.chatListSort
import com.prinoren.app.information.presenter.ChatItemPresenter
import com.prinoren.app.information.presenter.ChatSetPresenter
import com.prinoren.app.information.response.ChatItem
import com.prinoren.app.information.response.ChatItemResponse
import com.prinoren.app.information.response.LastMessageResponse
import com.prinoren.app.information.view.ChatSet
import com.prinoren.app.information.view.IChatItemView
import com.prinoren.app.information.view.IChatSetView
import com.prinoren.app.utils.events.Event

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class PrivateRequestActivity : BaseBindActivity(), IChatItemView, IChatSetView {
    private val bind by lazy { ActivityPrivateRequestBinding.inflate(layoutInflater) }
    private val userPresenter by lazy { ChatItemPresenter(this) }
    private val setPresenter by lazy { ChatSetPresenter(this) }
    private var selectedContactId: String = ""
    private val requestAdapter: PrivateRequestAdapter by lazy {
        PrivateRequestAdapter().apply {
            addChildClickViewIds(R.id.iv_delete)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iv_delete) {
                    deleteIndex = position
                    selectedContactId = data[position].id.toString()
                    setPresenter.setting(ChatSet.CLEAR_AND_DELETE)
                }
            }
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                item.unread?.message = 0
                notifyItemChanged(position)
                startActivity(
                    this@PrivateRequestActivity, PrivateChatActivity::class.java, bundleOf(
                        Pair("chat_name", item.name),
                        Pair("chat_avatar", item.avatar),
                        Pair("chat_user_id", item.to_user_id)
                    )
                )
            }
        }
    }
    private val eventBus: EventBus = EventBus.getDefault()
    private var chatLastMessageTotal: Int = 0
    private val chatMap: MutableMap<String, ChatItem> = mutableMapOf()
    private val chatList: MutableList<ChatItem> = mutableListOf()
    private var deleteIndex = -1

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {
        eventBus.register(this)
        initHeadView()
        initRecyclerView()
    }

    override fun initData() {
        userPresenter.getChatList()
    }

    override fun initListener() {
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                userPresenter.getChatList(RequestState.STATE_REFRESH)
            }
        })
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.private_request), defaultTitleColor, defaultBackIcon)
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        bind.rvRequest.apply {
            this.layoutManager = layoutManager
            adapter = requestAdapter
        }
    }

    @Subscribe
    fun onEvent(event: Event) {
        when (event.type) {
            "chat_socket_data" -> {
                val model = event.data as Pair<*, *>
                if (model.first == "message") {
                    val json = JSONObject(model.second as String)
                    if ("chatContact:remove" == json.getString("method")) {
                        val peerId = json.getString("peerId")
                        val index = getItemIndexByPeerId(peerId)
                        if (index != -1) requestAdapter.removeAt(index)
                    }
                }
            }

            "community_follow" -> {
                val pair = event.data as Pair<*, *>
                var index = -1
                for ((i, item) in requestAdapter.data.withIndex()) {
                    if (item.to_user_id == pair.second) {
                        index = i
                        break
                    }
                }
                if (index >= 0) requestAdapter.removeAt(index)
            }

            "chat_follow" -> {
                val peerId = event.data as String
                val index = getItemIndexByPeerId(peerId)
                if (index != -1) requestAdapter.removeAt(index)
            }

            "private_request_add" -> {
                val item = event.data as ChatItem
                val index = getItemIndexByPeerId(item.peer_id)
                if (index == -1) {
                    requestAdapter.data.add(item)
                    requestAdapter.sort()
                } else {
                    requestAdapter.removeAt(index)
                }
            }
        }
    }

    private fun getItemIndexByPeerId(peerId: String): Int {
        requestAdapter.data.forEachIndexed { index, item ->
            if (item.peer_id == peerId) {
                return index
            }
        }
        return -1
    }

    override fun getChatListSuccess(response: ChatItemResponse) {
        finishAction(bind.refresh)
        response.data?.let { data ->
            chatMap.clear()
            chatList.clear()
            chatListSort(data.list)
            requestAdapter.setList(data.list)
            data.list.forEach {
                chatMap[it.peer_id] = it
            }
            chatLastMessageTotal = data.list.size
            getLastMessage(data.list)
            bind.tvEmpty.visibility = if (requestAdapter.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * 分批获取联系人的最后一条消息和未读数
     */
    private fun getLastMessage(dataList: List<ChatItem>) {
        val pageSize = 30
        val contentLimit = 200
        var limitList = mutableListOf<String>()
        if (dataList.size <= pageSize) {
            limitList.add(getIdsString(dataList))
        } else {
            limitList.add(getIdsString(dataList.subList(0, pageSize)))
            val contentDataList = dataList.subList(pageSize, dataList.size)
            val pageCount = (contentDataList.size - 1) / contentLimit
            for (index in 0..pageCount) {
                val str: String = if (index == pageCount) {
                    getIdsString(contentDataList.subList(index * contentLimit, contentDataList.size))
                } else {
                    getIdsString(
                        contentDataList.subList(
                            index * contentLimit,
                            (index + 1) * contentLimit
                        )
                    )
                }
                limitList.add(str)
            }
        }
        limitList.forEach { contactIds ->
            val paramsMap = mapOf("peerIds" to contactIds)
            NetWork.postLangIdToken("/chat/contact/lastMessage",
                paramsMap,
                this,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val model = toObject(data, LastMessageResponse::class.java)
                        if (model.success) {
                            model.data.forEach {
                                val removed = chatMap.remove(it.peer_id)
                                ChatWebSocketManager.chatMessageMap[it.peer_id] =
                                    it.unread.message
                                removed?.let { item ->
                                    item.unread = it.unread
                                    item.last_message = it.last_message
                                    chatList.add(item)
                                }
                            }
                            chatListSort(chatList)
                            requestAdapter.setList(chatList + chatMap.values)
                        } else {
                            makeToast(model.message)
                        }
                    }

                    override fun onError(code: String) {
                        makeToast(code)
                    }
                },
                RequestState.STATE_REFRESH
            )
        }
    }

    private fun getIdsString(dataList: List<ChatItem>): String {
        var peerIds = ""
        dataList.forEach { contact ->
            peerIds += contact.peer_id + ","
        }
        return if (peerIds.isNotEmpty()) {
            peerIds.substring(0, peerIds.length - 1)
        } else {
            peerIds
        }
    }

    override fun getChatListFailure(msg: String) {
        finishAction(bind.refresh)
        makeToast(msg)
    }

    override fun getName(): String = super<IChatSetView>.getName()

    override fun getContactId(): String = selectedContactId

    override fun isFold(): String = "1"

    override fun getHash(): String = ""

    override fun isNotify(): String = ""

    override fun isTop(): String = ""

    override fun isDelete(): String = "1"

    override fun clearMessage(): String = "1"

    override fun operateResult(isSuccess: Boolean, msg: String, type: ChatSet) {
        if (isSuccess) {
            deleteIndex = requestAdapter.data.indexOfFirst { it.id.toString() == selectedContactId }
            if (deleteIndex != -1) requestAdapter.removeAt(deleteIndex)
        } else {
            makeToast(msg)
        }
    }

    override fun destroyChat(): String = super<IChatSetView>.destroyChat()

    override fun getSize(): String = super<IChatItemView>.getSize()

    override fun onDestroy() {
        super.onDestroy()
        eventBus.post(Event("clear_private_request"))
        eventBus.unregister(this)
    }
}

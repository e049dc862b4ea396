/*
 * Lets the user pick messages from a group chat's history and returns their ids as a JSON list in
 * the COMPLAIN_MESSAGE result extra. getMsg fetches pages from /chat/group/history, reverses each
 * page, and prepends it to both msgList and the multiple-choice ChatAdapter; pull-to-refresh asks
 * for the page before the oldest message held. A search replaces the adapter's contents with
 * results for the typed keyword, starting again from the newest page. The screen closes at once if
 * it was opened without the COMPLAIN_MESSAGE extra.
 */
package com.prinoren.app.chat

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.ChatAdapter
import com.prinoren.app.chat.entity.MsgBean
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.databinding.ActivityComplainChatBinding
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.scrollToBottom
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.FastJsonUtils
import java.net.URLEncoder

class ComplainChatActivity : BaseBindActivity() {

    companion object {
        const val COMPLAIN_MESSAGE = "complain_message"
    }

    private val bind by lazy { ActivityComplainChatBinding.inflate(layoutInflater) }

    private val groupName by lazy { intent.getStringExtra("group_name") ?: "" }
    private val contactId by lazy { intent.getStringExtra("group_contact_id") ?: "" }
    private val chatAdapter by lazy {
        ChatAdapter(this).apply {
            isMultipleChoice = true
        }
    }
    /**
     * Holds every loaded message with the oldest first, since each page is inserted at index 0;
     * its first id is the paging cursor for the next refresh.
     */
    private val msgList = mutableListOf<MsgDataBean>()
    /**
     * Only checked for null in initView; its value is not read anywhere else.
     */
    private val idData by lazy { intent.getStringExtra(COMPLAIN_MESSAGE) }

    // 是否是第一次加载
    private var isFirstLoad = true

    /**
     * The keyword is kept between calls, so paging after a search still sends the same search
     * filter.
     */
    private var search = ""

    override fun getRoot(): ConstraintLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {
        if (idData == null) {
            makeToast(R.string.unknown_error)
            finish()
            return
        }
        bind.tvTitle.text = groupName
        bind.rvChat.adapter = chatAdapter
        bind.rvChat.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        getMsg("", false, RequestState.STATE_DIALOG)
    }

    override fun initListener() {
        // 加载更多
        bind.refresh.setOnRefreshListener {
            val msgId = msgList.firstOrNull()?.id ?: ""
            getMsg(msgId, false)
        }
        // 2 秒内的重复点击忽略
        var lastFinishClick = 0L
        bind.tvFinish.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastFinishClick < 2000L) return@setOnClickListener
            lastFinishClick = now
            val intent = Intent()
            // Only the keys of the adapter's selection map are returned, encoded as a JSON list.
            val ids = chatAdapter.selectMap.map { it.key }.toJson()
            intent.putExtra(COMPLAIN_MESSAGE, ids)
            setResult(RESULT_OK, intent)
            finish()
        }
        bind.tvCancel.setOnClickListener { finish() }

        // 搜索
        var lastSearchClick = 0L
        bind.ivSearch.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastSearchClick < 2000L) return@setOnClickListener
            lastSearchClick = now
            search = bind.etSearch.text.toString()
            getMsg("", true, RequestState.STATE_DIALOG)
        }
        bind.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = bind.etSearch.text.toString()
                getMsg("", true, RequestState.STATE_DIALOG)
            }
            // Returning false leaves the editor action to its default handling as well.
            false
        }
    }

    private fun getMsg(msgId: String, isSearch: Boolean, state: RequestState = RequestState.STATE_REFRESH) {
        // Each optional parameter is appended only when non-empty; for example contactId 7, cursor
        // m1 and search "a b" give /chat/group/history?contactId=7&lastMessageId=m1&search=a+b.
        val lastMsgId = if (msgId.isEmpty()) "" else "&lastMessageId=$msgId"
        val searchKey = if (search.isEmpty()) "" else "&search=${URLEncoder.encode(search, "UTF-8")}"
        val url = "/chat/group/history" + "?contactId=$contactId" + lastMsgId + searchKey
        NetWork.getLangIdToken(url, this, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                bind.refresh.finishRefresh()
                try {
                    val response = FastJsonUtils.getJsonToBean(data, MsgBean::class.java)
                    if (response.isSuccess()) {
                        // A search clears the adapter before loading its results, while paging
                        // requests only add to it.
                        if (isSearch) chatAdapter.emptyData()

                        val list = response.data.reversed().toMutableList()
                        for ((i, it) in list.withIndex()) {
                            // 不支持的类型
                            if (it.content_type !in MsgDataBean.SUPPORT_ARRAY) {
                                it.content_type = 0
                                it.content = getString(R.string.chat_item_not_support)
                            }
                            if (i != 0) {
                                val condition = it.created_time - list[i - 1].created_time
                                // The time label shows for the first message and whenever the gap
                                // from the previous one is at least 300: created_time 1000
                                // followed by 1299 hides it, while 1300 shows it.
                                it.showTime = condition >= 5 * 60
                            } else it.showTime = true
                        }
                        // 过滤掉类型为 6 的消息
                        val iterator = list.iterator()
                        // Type 6 messages are dropped only after the time flags are set, so their
                        // timestamps still count in their neighbours' gaps.
                        while (iterator.hasNext()) {
                            if (iterator.next().content_type == 6)
                                iterator.remove()
                        }
                        msgList.addAll(0, list)
                        chatAdapter.loadMsg(list)
                        // Only the first successful page scrolls to the bottom; later pages are
                        // older and are prepended without moving the view.
                        if (isFirstLoad) bind.rvChat.scrollToBottom()
                        isFirstLoad = false
                    } else {
                        makeToast(response.message)
                    }
                } catch (e: Exception) {
                    bind.refresh.finishRefresh()
                }
            }

            override fun onError(code: String) {
                bind.refresh.finishRefresh()
                makeToast(code)
            }
        }, state)
    }
}

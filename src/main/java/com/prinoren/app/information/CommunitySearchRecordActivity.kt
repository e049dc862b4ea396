/*
 * Searches the message history of one private or group conversation and lists the matching
 * messages; tapping one opens that chat scrolled to it. The search term and the conversation
 * details arrive as intent extras. initView puts the term in the search box and the adapter, and
 * initData loads the first page with a dialog. After that, getMsg handles every fetch: typing that
 * has settled for 500 ms, pull-to-refresh, and load-more, which pages by the last shown message
 * id. Whether toUserId is empty picks group or private, both for the history endpoint and for the
 * chat screen that gets opened.
 */
package com.prinoren.app.information

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.GroupChatActivity
import com.prinoren.app.chat.PrivateChatActivity
import com.prinoren.app.chat.custom.ChatLoading
import com.prinoren.app.chat.entity.MsgBean
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.databinding.ActivityCommunitySearchRecordBinding
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.adapter.CommunitySearchAdapter
import com.prinoren.app.utils.FastJsonUtils
import java.net.URLEncoder

class CommunitySearchRecordActivity : BaseBindActivity() {
    companion object {
        /**
         * Intent extra keys for the header title and avatar; the other extras are read below by
         * literal keys.
         */
        const val SEARCH_NAME = "search_name"
        const val SEARCH_AVATAR = "search_avatar"
    }

    private val bind: ActivityCommunitySearchRecordBinding by lazy {
        ActivityCommunitySearchRecordBinding.inflate(layoutInflater)
    }

    private val name by lazy { intent.getStringExtra(SEARCH_NAME) ?: "" }
    private val avatar by lazy { intent.getStringExtra(SEARCH_AVATAR) ?: "" }
    /**
     * An empty value, absent or blank, sends every request and navigation through the group
     * branch.
     */
    private val toUserId by lazy { intent.getStringExtra("chat_user_id") ?: "" }
    private val groupId by lazy { intent.getStringExtra("group_room_id") ?: "" }
    private val groupContactId by lazy { intent.getStringExtra("group_contact_id") ?: "" }
    /**
     * The term sent to the server; it changes only in initView and when a delayed check finds the
     * box unchanged.
     */
    private var search = ""
    /**
     * FIFO of text snapshots, one per non-empty edit; each delayed check removes the oldest one.
     */
    private val searchList = mutableListOf<String>()

    private val resultAdapter: CommunitySearchAdapter by lazy {
        CommunitySearchAdapter().apply {
            // The cast assumes every adapter item is a MsgDataBean; scroll_to_id passes the tapped
            // message's id to the chat screen.
            setOnItemClickListener { _, _, position ->
                val data = this.data[position] as MsgDataBean

                if (toUserId.isEmpty()) {
                    startActivity(
                        GroupChatActivity::class.java, bundleOf(
                            "group_name" to name,
                            "group_room_id" to groupId,
                            "group_contact_id" to groupContactId,
                            "scroll_to_id" to data.id,
                        )
                    )
                } else {
                    startActivity(
                        PrivateChatActivity::class.java, bundleOf(
                            "chat_name" to name,
                            "chat_avatar" to avatar,
                            "chat_user_id" to toUserId,
                            "scroll_to_id" to data.id,
                        )
                    )
                }
            }
        }
    }


    override fun initView() {
        bind.run {
            initRefresh()
            initRecyclerView()

            tvName.text = name
            ivAvatar.loadRoundPicture(avatar)

            search = intent.getStringExtra("search_content") ?: ""
            etSearch.setText(search)
            // The adapter keeps its own copy of the term and is updated again on each response.
            resultAdapter.search = search
        }

    }

    override fun initData() {
        // First page: no lastId, so the result replaces the list, and the dialog state is used
        // instead of the refresh state.
        getMsg(state = RequestState.STATE_DIALOG)
    }

    private fun initRecyclerView() {
        bind.run {
            rvResult.apply {
                layoutManager = LinearLayoutManager(this@CommunitySearchRecordActivity)
                adapter = resultAdapter
            }
        }
    }

    private fun initRefresh() {
        bind.run {
            refresh.run {
                setRefreshHeader(ChatLoading(this@CommunitySearchRecordActivity))
                setRefreshFooter(ChatLoading(this@CommunitySearchRecordActivity))
                setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                    // Refresh only re-queries once results exist; with an empty adapter it just
                    // closes the header.
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        //如果已经加载过一次了。在重新刷新
                        if (resultAdapter.isEmpty()) {
                            refresh.finishRefresh()
                        } else {
                            getMsg()
                        }
                    }

                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        if (resultAdapter.isEmpty()) {
                            refresh.finishLoadMore()
                        } else {
                            // Paging cursor: the id of the last shown item, which makes getMsg
                            // append the next page rather than replace the list.
                            val lastMessageId = (resultAdapter.data.last() as MsgDataBean).id
                            getMsg(lastMessageId)
                        }
                    }
                })
            }
        }
    }

    override fun initListener() {
        bind.run {
            tvCancel.setOnClickListener {
                // Cancel also closes the two search screens, not just this one.
                ActivityUtils.finishActivity(SingleCommunitySearchActivity::class.java)
                ActivityUtils.finishActivity(CommunitySearchActivity::class.java)
                finish()
            }
            ivBack.setOnClickListener { finish() }
            // Clicks within 2 seconds of the last handled one are ignored
            var lastClearClick = 0L
            ivClear.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClearClick < 2000L) {
                    return@setOnClickListener
                }
                lastClearClick = currentTimeMillis
                ivClear.visibility = View.GONE
                // Emptying the text runs the listener's empty branch, which clears the queue,
                // hides the results and empties the list.
                etSearch.setText("")
            }
            // Same 2-second guard as the clear button, with its own timestamp local to this
            // registration.
            var lastContactClick = 0L
            contactLayout.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastContactClick < 2000L) {
                    return@setOnClickListener
                }
                lastContactClick = currentTimeMillis
                if (toUserId.isEmpty()) {
                    startActivity(
                        GroupChatActivity::class.java, bundleOf(
                            "group_name" to name,
                            "group_room_id" to groupId,
                            "group_contact_id" to groupContactId,
                        )
                    )
                } else {
                    startActivity(
                        PrivateChatActivity::class.java, bundleOf(
                            "chat_name" to name,
                            "chat_avatar" to avatar,
                            "chat_user_id" to toUserId,
                        )
                    )
                }
            }
            etSearch.addTextChangedListener(
                afterTextChanged = {
                    val content = it.toString()
                    if (content.isEmpty()) {
                        // Clearing the queue makes any pending delayed checks read "" and so skip
                        // the request.
                        searchList.clear()
                        ivClear.visibility = View.GONE
                        resultLayout.visibility = View.GONE
                        resultAdapter.setList(emptyList())
                    } else {
                        ivClear.visibility = View.VISIBLE
                        searchList.add(content)
                        // Debounce example: typing "a" then "ab" within 500 ms queues ["a","ab"].
                        // The first check sees "ab", removes "a", finds no match and does nothing.
                        // The second check removes "ab", finds a match and fetches. Only text that
                        // stayed unchanged for 500 ms triggers a request.
                        etSearch.postDelayed({
                            val text = etSearch.text.toString()
                            val contentDelay = if (searchList.isEmpty()) {
                                ""
                            } else {
                                searchList.removeAt(0)
                            }
                            if (text == contentDelay) {
                                // Whitespace-only text is never sent.
                                if (text.isNotBlank()) {
                                    search = contentDelay
                                    getMsg()
                                }
                            }
                        }, 500)
                    }
                },
            )
        }
    }

    private fun getMsg(lastId: String = "", state: RequestState = RequestState.STATE_REFRESH) {
        // The paging parameter is added only when a cursor is given.
        val lastIdSearch = if (lastId.isEmpty()) {
            ""
        } else {
            "&lastMessageId=$lastId"
        }
        // Encoding keeps spaces, & or = in the term from breaking the query string.
        val encodedSearch = URLEncoder.encode(search, "UTF-8")
        // Both endpoints send groupContactId as contactId; toUserId only chooses the path.
        val url = if (toUserId.isEmpty()) {
            "/chat/group/history?contactId=$groupContactId&search=$encodedSearch$lastIdSearch"
        } else {
            "/chat/private/history?contactId=$groupContactId&search=$encodedSearch$lastIdSearch"
        }
        NetWork.getLangIdToken(
            url, this,
            object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    resultAdapter.search = search
                    // The refresh and load-more indicators are closed before parsing, so they stop
                    // on both success and server-side failure.
                    finishAction(bind.refresh)
                    val msgBean = FastJsonUtils.getJsonToBean(data, MsgBean::class.java)
                    if (msgBean.isSuccess) {
                        bind.resultLayout.visibility = View.VISIBLE
                        // An empty lastId means a new search or a refresh, so the list is
                        // replaced; otherwise the page is appended.
                        if (lastId.isEmpty()) {
                            resultAdapter.setList(msgBean.data)
                        } else {
                            resultAdapter.addData(msgBean.data)
                        }
                    } else {
                        // On a failed response the list is left as it was and only the message is
                        // shown.
                        showMessagePopup(msgBean.message)
                    }
                }

                override fun onError(code: String) {
                    // Network errors also close the indicators and show the error code as a popup.
                    finishAction(bind.refresh)
                    showMessagePopup(code)
                }
            },
            state,
        )
    }

    /**
     * Supplies the inflated binding's root as the activity's content view for the base class.
     */
    override fun getRoot(): ConstraintLayout = bind.root

    /**
     * The top bar view is handed to the base class.
     */
    override fun getTop(): View = bind.top
}

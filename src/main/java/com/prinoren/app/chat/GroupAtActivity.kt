/*
 * Lets the user pick group members to mention and returns the choice to the caller as a JSON map
 * of user id to name under the at_map extra. Members load 20 at a time from ChatMemberPresenter,
 * which reads the room, page size, lastId and search text through the IChatMemberView getters. An
 * empty lastId means a fresh list, while a member id means the next page is appended. Tapping a
 * row toggles it in the adapter's atMap, and the mention-all row returns a single map keyed by
 * AT_ALL_ID. Search text is debounced before it resets paging and refetches.
 */
package com.prinoren.app.chat

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.GroupAtAdapter
import com.prinoren.app.chat.entity.ChatMemberResponse
import com.prinoren.app.chat.presenter.ChatMemberPresenter
import com.prinoren.app.chat.view.IChatMemberView
import com.prinoren.app.databinding.ActivityGroupAtBinding
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.RequestState

class GroupAtActivity : BaseBindActivity(), IChatMemberView {

    companion object {
        /**
         * Key used in the result map for the mention-all entry, in place of a user id.
         */
        const val AT_ALL_ID = "all"
        const val GROUP_MEMBER_COUNT = "group_member_count"
    }

    private val bind by lazy {
        ActivityGroupAtBinding.inflate(layoutInflater)
    }

    internal val memberPresenter by lazy {
        ChatMemberPresenter(this)
    }
    internal val atAdapter by lazy {
        GroupAtAdapter().apply {
            // Tapping a row toggles that member in atMap, so a second tap on the same user id
            // removes it. The row is then redrawn to show the new state.
            setOnItemClickListener { adapter, view, position ->
                val groupMember = data[position]
                if (atMap.containsKey(groupMember.user.id)) {
                    atMap.remove(groupMember.user.id)
                } else {
                    atMap[groupMember.user.id] = groupMember.name
                }
                notifyItemChanged(position)
            }
        }
    }

    private val groupId by lazy {
        intent.getStringExtra("group_room_id") ?: ""
    }

    /**
     * Current search term sent with each request; it is set only after the debounce below confirms
     * the text.
     */
    internal var search = ""
    /**
     * Queue of typed texts waiting for their delayed check, consumed oldest first.
     */
    internal val searchList = mutableListOf<String>()
    /**
     * Empty for the first page or a new search; otherwise the id of the last loaded member, used
     * as the paging cursor.
     */
    private var lastId = ""

    override fun getRoot(): LinearLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    override fun initView() {
        initRecyclerView()
    }

    override fun initData() {
        memberPresenter.getGroupMember()
    }

    override fun initListener() {
        bind.run {

            /* 取消 */
            tvCancel.setOnClickListener {
                // Cancel still reports RESULT_OK but with no at_map extra, so the caller has to
                // check for the extra rather than the result code.
                setResult(RESULT_OK, Intent())
                finish()
            }

            /* @所有人 */
            // Ignore taps within 2 seconds of the previous one
            var lastAtAllClick = 0L
            atAll.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (2000L > currentTime - lastAtAllClick) return@setOnClickListener
                lastAtAllClick = currentTime

                val allAtUser = mapOf(AT_ALL_ID to getString(R.string.at_all))
                Intent().run {
                    putExtra("at_map", allAtUser.toJson())
                    setResult(RESULT_OK, this)
                }
                finish()
            }

            /* 完成 */
            var lastFinishClick = 0L
            // Uses its own 2-second window, separate from the mention-all row's, so the two
            // buttons don't block each other.
            tvFinish.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (2000L > currentTime - lastFinishClick) return@setOnClickListener
                lastFinishClick = currentTime

                // With nothing selected the tap does nothing and the screen stays open.
                if (!atAdapter.atMap.isEmpty()) {
                    Intent().run {
                        putExtra("at_map", atAdapter.atMap.toJson())
                        setResult(RESULT_OK, this)
                    }
                    finish()
                }
            }

            /* 加载更多 */
            refresh.setOnLoadMoreListener {
                // More is only requested when rows exist. The last row's id becomes lastId, so
                // getChatMemberSuccess appends the next 20.
                if (atAdapter.isEmpty()) {
                    refresh.finishLoadMore()
                } else {
                    lastId = atAdapter.data.last().id
                    memberPresenter.getGroupMember(RequestState.STATE_REFRESH)
                }
            }

            /** 搜索 */
            etSearch.run {
                addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        val searchStr = s.toString()
                        // Clearing the box drops pending checks, resets paging and reloads the
                        // unfiltered list. Callbacks still pending then find an empty queue and
                        // blank text, and do nothing.
                        if (searchStr.isEmpty()) {
                            search = ""
                            lastId = ""
                            searchList.clear()
                            memberPresenter.getGroupMember(RequestState.STATE_REFRESH)
                        } else {
                            searchList.add(searchStr)
                            // Each change schedules its own check 500 ms later, and each check
                            // takes the oldest queued text. For example, typing a then ab quickly
                            // queues [a, ab]: the first check finds ab in the box and skips, and
                            // only the second one searches.
                            postDelayed({
                                val str = bind.etSearch.text.toString()
                                val index = if (searchList.isEmpty()) "" else searchList.removeAt(0)
                                if (str == index && !str.isBlank()) {
                                    search = index
                                    lastId = ""
                                    memberPresenter.getGroupMember(RequestState.STATE_REFRESH)
                                }
                            }, 500L)
                        }
                    }
                })
            }
        }
    }

    private fun initRecyclerView() {
        val mLayoutManager = LinearLayoutManager(this)
        bind.rvFollow.run {
            layoutManager = mLayoutManager
            adapter = atAdapter
        }
    }

    override fun getRoomId(): String {
        return groupId
    }

    /**
     * Page size for both the first load and each load more.
     */
    override fun getSize(): String {
        return "20"
    }

    override fun getLastId(): String {
        return lastId
    }

    override fun getSearch(): String {
        return search
    }

    override fun getChatMemberSuccess(response: ChatMemberResponse) {
        bind.refresh.finishLoadMore()
        response.data?.run {
            // A user_count of zero hides the mention-all row. Otherwise its label shows the count,
            // e.g. 35 members gives the at-all text followed by (35).
            if (user_count == 0) {
                bind.atAll.visibility = View.GONE
            } else {
                bind.tvAll.text = "${getString(R.string.at_all)}($user_count)"
            }
            // lastId decides between replacing and appending, so a new search or a cleared box
            // must reset it before requesting, as the listeners above do.
            if (lastId.isEmpty()) {
                atAdapter.setList(list)
            } else {
                atAdapter.addData(list)
            }
        }
    }

    override fun getChatMemberFailure(msg: String) {
        msg.makeToast()
        // Ends the load-more spinner on failure too, so the footer is not left loading.
        bind.refresh.finishLoadMore()
    }
}

package com.prinoren.app.chat

import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.GroupMemberAdapter
import com.prinoren.app.chat.entity.ChatMemberResponse
import com.prinoren.app.chat.presenter.ChatMemberPresenter
import com.prinoren.app.chat.view.IChatMemberView
import com.prinoren.app.databinding.ActivityGroupMemberBinding
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.UserDetailActivity

/**
 * A group's members, searchable by name and paged by the last member's id; a tap opens the
 * member's profile.
 */
class GroupMemberActivity : BaseBindActivity(), IChatMemberView {
    private val bind by lazy { ActivityGroupMemberBinding.inflate(layoutInflater) }
    private val memberPresenter by lazy { ChatMemberPresenter(this) }
    private val groupId by lazy { intent.getStringExtra("group_room_id") ?: "" }
    private var lastId = ""
    private var search = ""
    private var firstPagesPending = 0
    private val memberAdapter by lazy {
        GroupMemberAdapter(this).apply {
            onItemClick = { userId -> startActivity("community_user_id", userId, UserDetailActivity::class.java) }
        }
    }

    override fun getRoot() = bind.root

    override fun getTop() = bind.top

    override fun initView() {
        bind.headView.init("", getDefaultTitleColor(), getDefaultBackIcon())
        bind.rvMember.layoutManager = LinearLayoutManager(this)
        bind.rvMember.adapter = memberAdapter
    }

    override fun initData() {
        firstPagesPending++
        memberPresenter.getGroupMember()
    }

    override fun initListener() {
        bind.refresh.setOnRefreshListener {
            lastId = ""
            firstPagesPending++
            memberPresenter.getGroupMember(RequestState.STATE_REFRESH)
        }
        bind.refresh.setOnLoadMoreListener {
            if (lastId.isEmpty()) firstPagesPending++
            memberPresenter.getGroupMember(RequestState.STATE_REFRESH)
        }
        // Each change searches from the first page again.
        bind.etSearch.doAfterTextChanged {
            search = it.toString().trim()
            lastId = ""
            firstPagesPending++
            memberPresenter.getGroupMember(RequestState.STATE_REFRESH)
        }
    }

    override fun getRoomId(): String = groupId

    override fun getSearch(): String = search

    override fun getLastId(): String = lastId

    override fun getSize() = "20"

    override fun getChatMemberSuccess(response: ChatMemberResponse) {
        bind.refresh.finishAction()
        val firstPage = firstPagesPending > 0
        if (firstPage) firstPagesPending--
        response.data?.list?.let { list ->
            // A reply to a first-page request replaces the list.
            if (firstPage) memberAdapter.setData(list) else memberAdapter.addData(list)
            if (list.isNotEmpty()) lastId = list.last().id
        }
    }

    override fun getChatMemberFailure(msg: String) {
        bind.refresh.finishAction()
        if (firstPagesPending > 0) firstPagesPending--
        makeToast(msg)
    }
}

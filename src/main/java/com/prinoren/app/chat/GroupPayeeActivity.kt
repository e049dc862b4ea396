package com.prinoren.app.chat

import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.GroupPayeeAdapter
import com.prinoren.app.chat.entity.ChatMemberResponse
import com.prinoren.app.chat.entity.GroupMember
import com.prinoren.app.chat.presenter.ChatMemberPresenter
import com.prinoren.app.chat.view.IChatMemberView
import com.prinoren.app.databinding.ActivityGroupPayeeBinding
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.CommunityTransferActivity

/**
 * Picks the group member a transfer goes to: one row is selected at a time, and confirming opens
 * the transfer screen for that member within the group's chat.
 */
class GroupPayeeActivity : BaseBindActivity(), IChatMemberView {
    private val bind by lazy { ActivityGroupPayeeBinding.inflate(layoutInflater) }
    private val memberPresenter by lazy { ChatMemberPresenter(this) }
    private val groupId by lazy { intent.getStringExtra("group_room_id") ?: "" }
    private val peerId by lazy { intent.getStringExtra("payee_peer_id") ?: "" }
    private var lastId = ""
    private var search = ""
    private var firstPagesPending = 0
    private val payeeAdapter by lazy {
        GroupPayeeAdapter().apply {
            onItemClick = { position ->
                val old = selectIndex
                selectIndex = position
                if (old != -1) notifyItemChanged(old)
                notifyItemChanged(position)
            }
        }
    }

    override fun getRoot() = bind.root

    override fun getTop() = bind.top

    override fun initView() {
        bind.headView.init("", getDefaultTitleColor(), getDefaultBackIcon())
        bind.rvMember.layoutManager = LinearLayoutManager(this)
        bind.rvMember.adapter = payeeAdapter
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
        bind.etSearch.doAfterTextChanged {
            search = it.toString().trim()
            lastId = ""
            firstPagesPending++
            memberPresenter.getGroupMember(RequestState.STATE_REFRESH)
        }
        bind.tvConfirm.setOnClickListener {
            val member = payeeAdapter.dataList.getOrNull(payeeAdapter.selectIndex) as? GroupMember
                ?: return@setOnClickListener
            startActivity(
                CommunityTransferActivity::class.java, bundleOf(
                    CommunityTransferActivity.PAYEE_ID to member.user_ex_id,
                    CommunityTransferActivity.PAYEE_NAME to member.name,
                    CommunityTransferActivity.PAYEE_PEER_ID to peerId
                )
            )
            finish()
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
            // A reply to a first-page request replaces the list and its selection.
            if (firstPage) {
                payeeAdapter.selectIndex = -1
                payeeAdapter.setData(list)
            } else {
                payeeAdapter.addData(list)
            }
            if (list.isNotEmpty()) lastId = list.last().id
        }
    }

    override fun getChatMemberFailure(msg: String) {
        bind.refresh.finishAction()
        if (firstPagesPending > 0) firstPagesPending--
        makeToast(msg)
    }
}

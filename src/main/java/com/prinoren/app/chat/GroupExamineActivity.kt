/*
 * Shows a paged list of group join review records and lets the user accept or reject each one. The
 * activity passes itself to GroupExaminePresenter and exposes the room id, paging cursor, selected
 * record id and chosen status through the IGroupExamineView getters. The first load runs in the
 * dialog request state; pull-to-refresh clears lastId, and load-more sets it to the last row's id.
 * Results arrive through the success and failure callbacks. An accept or reject tap stores the row
 * position and status, calls the presenter, and on success writes that status into the row.
 */
package com.prinoren.app.chat

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.GroupExamineAdapter
import com.prinoren.app.chat.entity.GroupExamineResponse
import com.prinoren.app.chat.presenter.GroupExaminePresenter
import com.prinoren.app.chat.view.IGroupExamineView
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.ActivityGroupExamineBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.makeToast
import com.prinoren.app.https.RequestState

/**
 * 群成员审核记录
 */
class GroupExamineActivity : BaseBindActivity(), IGroupExamineView {

    private val bind: ActivityGroupExamineBinding by lazy { ActivityGroupExamineBinding.inflate(layoutInflater) }
    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top
    override fun getSize(): String = super.getSize()

    private val examinePresenter: GroupExaminePresenter by lazy { GroupExaminePresenter(this) }
    /**
     * Falls back to an empty string when the intent has no "group_room_id" extra.
     */
    private val groupId: String by lazy { intent.getStringExtra("group_room_id") ?: "" }

    private val examineAdapter: GroupExamineAdapter by lazy {
        GroupExamineAdapter().apply {
            addChildClickViewIds(R.id.tv_reject, R.id.tv_agree)
            // tv_reject maps to status 0 and tv_agree to status 1; any other id keeps the previous
            // examineStatus.
            setOnItemChildClickListener { a, v, position ->
                if (v.id == R.id.tv_reject) examineStatus = 0 else if (v.id == R.id.tv_agree) examineStatus = 1
                // groupExamine() takes no arguments, so the position, status and record id must
                // all be stored before it is called; inviteExamineResult later uses operateIndex
                // to find the row to update.
                operateIndex = position
                examineId = (a.data[position] as GroupExamineResponse.GroupExamine).id
                examinePresenter.groupExamine()
            }
        }
    }

    /**
     * Paging cursor: empty means the first page, so the next result replaces the list instead of
     * being appended to it.
     */
    private var lastId: String = ""
    override fun getLastId(): String = lastId

    private var examineId: String = ""
    override fun getExamineId(): String = examineId


    /**
     * Stays at -1 until a row button is tapped.
     */
    private var operateIndex = -1
    private var examineStatus: Int = 0
    override fun getRoomId(): String = groupId
    override fun getStatus(): String = examineStatus.toString()


    override fun initView() {
        initHeadView()
        initRecyclerView()
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.group_invite_message), defaultTitleColor, defaultBackIcon)
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        bind.rvRecord.run {
            addItemDecoration(VerticalDecoration(getPxi(15)))
            layoutManager = manager
            adapter = examineAdapter
        }
    }


    override fun initData() {
        examinePresenter.getGroupExamine(RequestState.STATE_DIALOG)
    }

    override fun initListener() {
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                lastId = ""
                examinePresenter.getGroupExamine()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With no rows there is no last id to page from, so only the load-more animation
                // is stopped.
                if (examineAdapter.isEmpty()) {
                    bind.refresh.finishAction()
                    return
                }
                // For example, if the last row's id is "57", the next page is requested with
                // lastId "57" and its rows are appended.
                lastId = examineAdapter.data.last().id
                examinePresenter.getGroupExamine()
            }
        })
    }

    override fun getGroupExamineSuccess(response: GroupExamineResponse) {
        bind.refresh.finishAction()
        // If data is null the list stays unchanged, but the refresh indicator has already been
        // stopped.
        response.data?.let {
            if (lastId.isEmpty()) {
                examineAdapter.setList(it)
            } else {
                examineAdapter.addData(it)
            }
        }
    }

    override fun getGroupExamineFailure(msg: String) = msg.makeToast().also { bind.refresh.finishAction() }

    override fun inviteExamineResult(isSuccess: Boolean, msg: String) {
        bind.refresh.finishAction()
        msg.makeToast()
        if (isSuccess) {
            examineAdapter.run {
                // Only the local row's status changes, and notifyItemChanged redraws just that row
                // without reloading the list.
                data[operateIndex].apply {
                    status = examineStatus
                }
                notifyItemChanged(operateIndex)
            }
        }
    }
}

/*
 * Shows the groups listed for one community user and lets the viewer act on each row. Rows load
 * page by page: pull-to-refresh and load-more set lastId, and ShowGroupPresenter reads it back
 * through getLastId. Each row's operate button either toggles the group's display through
 * ChangeShowGroupPresenter, asks for a join reason and then calls masterJoinGroup, or opens the
 * group chat. Both presenters read their request values back through the view getters, so groupId,
 * isShow, applyReason and operateIndex must be set before each request. The callbacks then update
 * the adapter row at operateIndex.
 */
package com.prinoren.app.chat

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.ShowGroupAdapter
import com.prinoren.app.chat.custom.JoinGroupReasonPopup
import com.prinoren.app.chat.custom.MasterJoinGroupSuccessPopup
import com.prinoren.app.chat.entity.MasterJoinGroupResponse
import com.prinoren.app.chat.presenter.ChangeShowGroupPresenter
import com.prinoren.app.chat.presenter.ShowGroupPresenter
import com.prinoren.app.chat.view.IChangeShowGroupView
import com.prinoren.app.chat.view.IShowGroupView
import com.prinoren.app.customView.HeadView
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.ActivityShowGroupBinding
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.information.response.ShowGroupResponse
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

/**
 * @description 社区大佬展示的群组页面
 */
class ShowGroupActivity : BaseBindActivity(), IShowGroupView, IChangeShowGroupView {
    private val bind by lazy { ActivityShowGroupBinding.inflate(layoutInflater) }

    override fun getRoot(): ConstraintLayout = bind.root
    override fun getTop(): View = bind.top

    private val groupPresenter by lazy { ShowGroupPresenter(this) }
    private val changePresenter by lazy { ChangeShowGroupPresenter(this) }
    private val groupAdapter by lazy {
        ShowGroupAdapter().apply {
            // Reading isMine here first resolves the userId and myUserId lazies, which read the
            // intent extra and shared preferences.
            isMine = this@ShowGroupActivity.isMine

            addChildClickViewIds(R.id.tv_operate)
            // The row's operate code picks the action: 1 shows the group, 2 hides it, 3 applies to
            // join and 4 opens the chat. Any other value does nothing.
            setOnItemChildClickListener { _, _, position ->
                when (data[position].operate) {
                    (1) -> {
                        // 展示
                        operateIndex = position
                        // changePresenter reads groupId and isShow back through getRoomId and
                        // isDisplay. operateIndex tells changeShowGroupResult which row to redraw.
                        groupId = data[position].id
                        isShow = 1
                        changePresenter.changeShowGroup()
                    }

                    (2) -> {
                        // 隐藏
                        operateIndex = position
                        groupId = data[position].id
                        isShow = 0
                        changePresenter.changeShowGroup()
                    }

                    (3) -> {
                        // 申请加群
                        operateIndex = position
                        // No request is sent yet; masterJoinGroup runs only after the reason popup
                        // is confirmed.
                        groupId = data[position].id
                        showReasonPopup()
                    }

                    (4) -> {
                        // 去聊天
                        data[position].run { toGroupChat(id, contact_id) }
                    }

                    else -> {}
                }
            }
        }
    }
    /**
     * An empty lastId marks a first page, so getShowGroupSuccess replaces the list instead of
     * appending to it.
     */
    private var lastId = ""
    /**
     * Parsed from the JSON saved in shared preferences under "community_user_info".
     */
    private val myUserId by lazy {
        toObject(getSpString(this, "community_user_info"), CommunityUserResponse.CommunityUser::class.java).id
    }
    private val userId by lazy { intent.getStringExtra("community_user_id") ?: "" }
    /**
     * True when the viewed user is the signed-in user; this picks the title and the adapter mode.
     */
    private val isMine by lazy { (userId == myUserId) }

    private var groupId = ""
    private var isShow = 1
    private var applyReason = ""
    /**
     * -1 means no row has been chosen yet, and changeShowGroupResult skips the row update in that
     * case.
     */
    private var operateIndex = -1

    override fun initView() {
        initHeadView()
        initRecyclerView()
    }

    override fun initData() {
        groupPresenter.getShowGroup()
    }

    override fun initListener() {
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clearing lastId makes the next result replace the whole list.
                lastId = ""
                groupPresenter.getShowGroup(RequestState.STATE_REFRESH)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The last row's id is the paging cursor: with rows "a" and "b", lastId becomes
                // "b" and the result is appended. With an empty adapter it falls back to "", so
                // the result replaces the list.
                lastId = if (groupAdapter.isEmpty()) {
                    ""
                } else {
                    groupAdapter.data.last().id
                }
                groupPresenter.getShowGroup(RequestState.STATE_REFRESH)
            }

        })
    }

    private fun toGroupChat(groupId: String, contactId: String?) {
        // Any open private or group chat is finished first, so only one chat screen stays on the
        // stack.
        if (ActivityUtils.isActivityExistsInStack(PrivateChatActivity::class.java)) {
            ActivityUtils.finishActivity(PrivateChatActivity::class.java)
        }
        if (ActivityUtils.isActivityExistsInStack(GroupChatActivity::class.java)) {
            ActivityUtils.finishActivity(GroupChatActivity::class.java)
        }
        // Passes the room id and contact id as extras; contactId may be null.
        startActivity(ShowGroupActivity@this, GroupChatActivity::class.java, bundleOf("group_room_id" to groupId, "group_contact_id" to contactId))
    }

    /**
     * 申请加群理由弹窗
     */
    private fun showReasonPopup() {
        XPopup.Builder(this).asCustom(JoinGroupReasonPopup(this).apply {
            // The confirmed text is stored for getReason, and then the join request is sent for
            // the current groupId.
            onConfirmClick = {
                applyReason = it
                groupPresenter.masterJoinGroup()
            }
        }).show()
    }

    private fun initRecyclerView() {
        bind.rvGroup.run {
            layoutManager = LinearLayoutManager(this@ShowGroupActivity)
            // Rows are separated by 10 units, converted to pixels by getPxi.
            addItemDecoration(VerticalDecoration(getPxi(10), false))
            adapter = groupAdapter
        }
    }

    private fun initHeadView() {
        bind.headView.init(getString(if (isMine) R.string.my_group else R.string.his_group), getDefaultTitleColor(), getDefaultBackIcon())
    }

    override fun getLastId() = lastId

    override fun getCommunityUserId() = userId

    override fun getShowGroupSuccess(response: ShowGroupResponse) {
        // The refresh and load-more indicators stop on success and on failure alike.
        bind.refresh.finishAction()
        response.data?.run {
            // If data is null, the list and the follow flag stay unchanged.
            groupAdapter.isFollow = is_following == 1
            if (lastId.isEmpty()) {
                groupAdapter.setList(groups)
            } else {
                groupAdapter.addData(groups)
            }
        }
    }

    override fun getShowGroupFailure(msg: String) {
        bind.refresh.finishAction()
        makeToast(msg)
    }

    override fun masterJoinGroupSuccess(response: MasterJoinGroupResponse) {
        response.data?.run {
            val follow = groupAdapter.isFollow
            // When user_in_room is true the user joined at once: the row is marked as joined, gets
            // the contact id and the chat opens. Otherwise a popup says the application was sent.
            if (user_in_room) {
                groupAdapter.data[operateIndex].run {
                    is_in = 1
                    contact_id = contact.id
                    // The row is redrawn alone only when the user already followed; otherwise the
                    // full refresh below redraws it.
                    if (follow) groupAdapter.notifyItemChanged(operateIndex)
                    toGroupChat(id, contact_id)
                }
            } else {
                showApplySuccessPopup(getString(R.string.master_apply_success))
            }
            // Joining also means following, so an event tells other screens, isFollow is set and
            // every row is redrawn.
            if (!follow) {
                EventBus.getDefault().post(Event("community_follow_other"))
                groupAdapter.isFollow = true
                groupAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun showApplySuccessPopup(content: String) {
        XPopup.Builder(this).hasShadowBg(false).asCustom(MasterJoinGroupSuccessPopup(this).apply {
            this.content = content
        }).show()
    }

    override fun masterJoinGroupFailure(msg: String) {
        showMessagePopup(msg)
    }

    override fun getRoomId(): String = groupId
    override fun getReason(): String = applyReason

    /**
     * Sent as "1" to show the group or "0" to hide it.
     */
    override fun isDisplay(): String = isShow.toString()
    override fun changeShowGroupResult(isSuccess: Boolean, data: String) {
        if (isSuccess) {
            if (operateIndex != -1) {
                // On success data is parsed as an integer into is_display. On failure data is the
                // message shown in the toast.
                groupAdapter.data[operateIndex].is_display = data.toInt()
                groupAdapter.notifyItemChanged(operateIndex)
            }
        } else {
            makeToast(data)
        }
    }
}

/*
 * Shows a paged list of a community user's fans or followed users and lets the viewer follow or
 * unfollow each one. initView reads the list type and user id from the intent, and the presenter
 * reads them back through getType, getCommunityUserId and getPage. pageIndex decides whether
 * results replace or extend the list. A tap on a row's operate button stores the row position and
 * target id before calling the follow presenter, which reads that id via getFollowUserId.
 * getFollowSuccess then updates that same row and posts a "community_follow" event.
 */
package com.prinoren.app.information

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityFanOrFollowBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.loginActionOrLogin
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.adapter.FanOrFollowAdapter
import com.prinoren.app.information.presenter.CommunityFollowPresenter
import com.prinoren.app.information.presenter.FanOrFollowPresenter
import com.prinoren.app.information.response.CommunityUserResponse.CommunityUser
import com.prinoren.app.information.response.FanOrFollowResponse
import com.prinoren.app.information.response.FollowResponse
import com.prinoren.app.information.view.IFanOrFollowView
import com.prinoren.app.information.view.IFollowView
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

/**
 *粉丝/关注
 */
class FanOrFollowActivity : BaseBindActivity(), IFanOrFollowView, IFollowView {
    private val dataPresenter by lazy { FanOrFollowPresenter(this) }
    private val followPresenter by lazy { CommunityFollowPresenter(this) }
    private var userInfo: CommunityUser? = null
    private var userId: String = ""
    /**
     * Page numbers start at 1; page 1 means the next successful result replaces the list instead
     * of appending to it.
     */
    private var pageIndex: Int = 1
    private var viewType: String = TYPE_FAN
    /**
     * Set together with operateIndex in the row click handler, so getFollowSuccess updates the row
     * whose user was sent to the server.
     */
    private var followId: String = ""
    private var operateIndex: Int = -1
    override fun getRoot(): LinearLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    private val bind by lazy { ActivityFanOrFollowBinding.inflate(layoutInflater) }
    /**
     * Built on first access with the current viewType and the signed-in user's id, so initView
     * must set viewType and initRecyclerView must load userInfo before the adapter is attached.
     */
    private val dataAdapter by lazy {
        FanOrFollowAdapter(viewType, userInfo?.id).apply {
            addChildClickViewIds(R.id.tv_operate)
            setOnItemChildClickListener { adapter, view, position ->
                loginActionOrLogin {
                    operateIndex = position
                    // Stored before follow() because the presenter pulls the target id back
                    // through getFollowUserId.
                    followId = data[position].user.id
                    followPresenter.follow()
                }
            }
            setOnItemClickListener { adapter, view, position ->
                val userInfo = data[position]
                // Tapping your own row opens nothing; the explicit null check keeps a signed-out
                // viewer from matching any row.
                if (this@FanOrFollowActivity.userInfo != null && this@FanOrFollowActivity.userInfo?.id == userInfo.user.id) return@setOnItemClickListener
                startActivity("community_user_id", userInfo.user.id, UserDetailActivity::class.java)
            }
        }
    }

    override fun initView() {
        viewType = intent.getStringExtra(VIEW_TYPE) ?: TYPE_FAN
        // Throws if the extra is missing, so every caller must pass community_user_id.
        userId = intent.getStringExtra("community_user_id")!!
        bind.headView.init(getString(if (viewType == TYPE_FAN) R.string.fans else R.string.follow), defaultTitleColor, defaultBackIcon)
        initRefresh()
        initRecyclerView()
    }

    private fun initRefresh() {
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes getDataSuccess replace the list rather than append.
                pageIndex = 1
                dataPresenter.getFanOrFollowData(RequestState.STATE_REFRESH)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request; getDataFailure steps it back if the request
                // fails.
                pageIndex++
                dataPresenter.getFanOrFollowData(RequestState.STATE_REFRESH)
            }
        })
    }

    private fun initRecyclerView() {
        val userInfoStr=getSpString("community_user_info")
        // The saved profile is parsed only when present; otherwise userInfo stays null and no row
        // counts as the viewer's own.
        if (userInfoStr.isNotEmpty())
            userInfo=userInfoStr.toObject(CommunityUser::class.java)
        bind.rvData.apply {
            layoutManager = LinearLayoutManager(this@FanOrFollowActivity)
            adapter = dataAdapter
        }
    }

    override fun initData() {
        dataPresenter.getFanOrFollowData()
    }

    override fun getPage(): String {
        return pageIndex.toString()
    }

    override fun getType(): String {
        return viewType
    }

    override fun getCommunityUserId(): String {
        return userId
    }

    override fun getDataSuccess(response: FanOrFollowResponse) {
        bind.refresh.finishAction()
        val list = response.data
        dataAdapter.apply {
            // For example, the first load replaces the list, and after two load-mores pageIndex is
            // 3 and the third page is appended.
            if (pageIndex == 1)
                setList(list)
            else
                addData(list)
        }
        bind.tvEmpty.visibility = if (dataAdapter.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun getDataFailure(msg: String) {
        bind.refresh.finishAction()
        makeToast(msg)
        // Rolls back the failed page so the next load-more asks for it again; page 1 is never
        // decremented.
        if (pageIndex != 1)
            pageIndex--
    }

    override fun getFollowSuccess(followResponse: FollowResponse) {
        // Only when the list belongs to the signed-in user does an unfollow change the list's
        // contents.
        if (userInfo?.id == userId) {
            // A 0 means the user is now unfollowed: in your own follow list the row is removed,
            // while in your own fan list it stays and its button state switches.
            if (followResponse.data == 0) {
                if (dataAdapter.type == TYPE_FOLLOW)
                    dataAdapter.removeAt(operateIndex)
                else {
                    dataAdapter.data[operateIndex].apply {
                        is_following = 0
                    }
                    dataAdapter.notifyDataSetChanged()
                }
            } else {
                dataAdapter.data[operateIndex].apply {
                    is_following = 1
                }
                dataAdapter.notifyDataSetChanged()
            }
        } else {
            // On another user's list the row just takes the server's value directly.
            dataAdapter.data[operateIndex].apply {
                is_following = followResponse.data
            }
            dataAdapter.notifyDataSetChanged()
        }
        // Broadcasts a pair of (now following, user id), where following means the response data
        // equals 1.
        EventBus.getDefault().post(
            Event(
                "community_follow",
                Pair(
                    followResponse.data == 1,
                    followId
                )
            )
        )
    }

    override fun getFollowFailure(msg: String) {
        makeToast(msg)
    }

    override fun getFollowUserId(): String {
        return followId
    }

    companion object {
        const val VIEW_TYPE = "view_type"
        const val TYPE_FAN = "type_fan"
        const val TYPE_FOLLOW = "type_follow"
    }

}

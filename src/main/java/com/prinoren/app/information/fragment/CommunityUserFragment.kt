/*
 * Shows paged results for a user search and lets the user follow or unfollow a user from a row.
 * searchPresenter reads the keyword and page through getKeyWord and getPageIndex, and it reports
 * back through getUserSuccess or getUserFailure. followPresenter reads getFollowUserId and reports
 * through getFollowSuccess or getFollowFailure. A row tap stores followId and operateIndex before
 * follow() is called, so the result updates the row that was tapped. Page 1 replaces the list,
 * later pages are appended, and a failed later page moves pageIndex back one step.
 */
package com.prinoren.app.information.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentCommunityUserBinding
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.UserDetailActivity
import com.prinoren.app.information.adapter.CommunityUserAdapter
import com.prinoren.app.information.presenter.CommunityFollowPresenter
import com.prinoren.app.information.presenter.SearchUserPresenter
import com.prinoren.app.information.response.CommunitySearchUserResponse
import com.prinoren.app.information.response.FollowResponse
import com.prinoren.app.information.view.IFollowView
import com.prinoren.app.information.view.ISearchUserView
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

class CommunityUserFragment : BaseBindFragment(), ISearchUserView, IFollowView {
    private var bind: FragmentCommunityUserBinding? = null
    private val searchPresenter: SearchUserPresenter by lazy { SearchUserPresenter(this) }
    private val followPresenter: CommunityFollowPresenter by lazy { CommunityFollowPresenter(this) }
    private var searchText = ""
    /**
     * The page number starts at 1 and is sent to the presenter as a string.
     */
    private var pageIndex = 1
    private var followId = ""
    /**
     * This stays -1 until a follow button is tapped; getFollowSuccess indexes the adapter data
     * with it, so it must be set before follow() runs.
     */
    private var operateIndex = -1
    private val userAdapter: CommunityUserAdapter by lazy {
        CommunityUserAdapter().apply {
            addChildClickViewIds(R.id.tv_state)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tv_state) {
                    operateIndex = position
                    followId = data[position].id
                    // followId and operateIndex are set before this call because the presenter
                    // reads getFollowUserId, and the success callback uses operateIndex.
                    followPresenter.follow()
                }
            }
            setOnItemClickListener { _, _, position ->
                if (activity != null) {
                    requireActivity().startActivity(
                        "community_user_id",
                        data[position].id,
                        UserDetailActivity::class.java
                    )
                }
            }
        }
    }

    override fun initBinding() {
        bind = FragmentCommunityUserBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? {
        return bind?.root
    }

    override fun initView() {
        initRefresh()
        initRecyclerView()
    }

    override fun initData() {
        searchPresenter.searchUser()
    }

    private fun initRefresh() {
        bind?.run {
            refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Pull to refresh goes back to page 1, so getUserSuccess replaces the list.
                    pageIndex = 1
                    searchPresenter.searchUser(RequestState.STATE_REFRESH)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page is advanced before the request. If the request fails,
                    // getUserFailure moves it back; for example, a failed page 3 returns to 2, and
                    // the next load more asks for page 3 again.
                    pageIndex++
                    searchPresenter.searchUser(RequestState.STATE_REFRESH)
                }
            })
        }
    }

    private fun initRecyclerView() {
        // The layout manager needs the activity, so without one the list is not set up.
        if (activity == null) return
        bind?.run {
            rvUser.layoutManager = LinearLayoutManager(requireActivity())
            rvUser.adapter = userAdapter
        }
    }

    /**
     * @param search 请求搜索
     */
    fun updateSearch(search: String) {
        // A new keyword starts again from page 1, so its results replace the old list.
        pageIndex = 1
        searchText = search
        // A page not shown yet has no activity; its first load asks with this keyword.
        if (activity == null) return
        searchPresenter.searchUser()
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }

    override fun getKeyWord(): String {
        return searchText
    }

    override fun getPageIndex(): String {
        return pageIndex.toString()
    }

    override fun getUserSuccess(response: CommunitySearchUserResponse) {
        bind?.refresh?.finishAction()
        val data = response.data
        // Page 1 replaces all rows, and any later page is appended after the rows already shown.
        if (pageIndex == 1) {
            userAdapter.setList(data)
        } else {
            userAdapter.addData(data)
        }
    }

    override fun getUserFailure(msg: String) {
        bind?.refresh?.finishAction()
        makeToast(msg)
        // Only pages after the first are rolled back, so pageIndex never drops below 1 here.
        if (pageIndex != 1) {
            pageIndex--
        }
    }

    override fun getFollowSuccess(followResponse: FollowResponse) {
        val item: CommunitySearchUserResponse.SearchUser =
            userAdapter.data[operateIndex]
        // A data value of 0 means the user is no longer followed and lowers follower by one; any
        // other value raises it by one, for example 10 becomes 9 or 11.
        item._following = followResponse.data
        item.follower =
            if (followResponse.data == 0) item.follower - 1 else item.follower + 1
        userAdapter.notifyDataSetChanged()
        // Other screens are told through the community_follow event, which carries a pair of "now
        // following" (data equals 1) and the followed user's id.
        EventBus.getDefault()
            .post(Event("community_follow", (followResponse.data == 1) to followId))
    }

    override fun getFollowFailure(msg: String) {
        makeToast(msg)
    }

    override fun getFollowUserId(): String {
        return followId
    }
}

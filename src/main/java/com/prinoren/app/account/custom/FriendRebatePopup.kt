/*
 * Bottom popup that lists reward detail rows page by page for one code id, acting as the view its
 * presenter calls back into. onCreate wires pull-to-refresh and load-more, attaches the adapter
 * and fires the first request. The presenter reads getCodeId and getPageNum, then reports through
 * the success or failure callback. pageIndex is the shared state: refresh resets it, load-more
 * bumps it before asking, and the callbacks use it to replace, append or roll back.
 */
package com.prinoren.app.account.custom

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.account.adapter.FriendRebateAdapter
import com.prinoren.app.account.entity.RewardDetailResponse
import com.prinoren.app.account.presenter.RewardDetailPresenter
import com.prinoren.app.account.view.IInviteDetailView
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.makeToast
import com.prinoren.app.https.RequestState

@SuppressLint("ViewConstructor")
class FriendRebatePopup(context: Context) : BottomPopupView(context), IInviteDetailView {

    private val rvDetail: RecyclerView by lazy { findViewById(R.id.rv_detail) }
    private val refresh: SmartRefreshLayout by lazy { findViewById(R.id.refresh) }
    private val friendAdapter: FriendRebateAdapter by lazy { FriendRebateAdapter() }
    private val friendPresenter: RewardDetailPresenter by lazy { RewardDetailPresenter(this) }

    private var pageIndex = 1
    private var codeId = ""

    /**
     * Must be called before the popup is shown, because onCreate sends the first request right
     * away.
     */
    fun setCodeId(codeId: String) {
        this.codeId = codeId
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_friend_detail
    }

    override fun onCreate() {
        initRefresh()
        initRecyclerView()
        findViewById<TextView>(R.id.tv_list).setOnClickListener { dismiss() }
        friendPresenter.getRewardDetail()
    }

    private fun initRecyclerView() {
        rvDetail.layoutManager = LinearLayoutManager(rvDetail.context)
        rvDetail.adapter = friendAdapter
    }

    private fun initRefresh() {
        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                friendPresenter.getRewardDetail(RequestState.STATE_REFRESH)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Bumped before the request so getPageNum already returns the next page, for
                // example 2 after the first page.
                pageIndex++
                friendPresenter.getRewardDetail(RequestState.STATE_REFRESH)
            }
        })
    }

    override fun getCodeId(): String = codeId

    override fun getPageNum(): String = pageIndex.toString()

    override fun getRewardDetailSuccess(response: RewardDetailResponse) {
        finishAction(refresh)
        // Null data leaves the list as it was; page 1 replaces the list, and any later page is
        // appended to it.
        response.data?.let {
            if (pageIndex == 1) {
                friendAdapter.setList(it.list)
            } else {
                friendAdapter.addData(it.list)
            }
        }
    }

    override fun getRewardDetailFailure(msg: String) {
        finishAction(refresh)
        makeToast(msg)
        // Roll back the page that failed to load
        if (pageIndex != 1) {
            pageIndex--
        }
    }

    /**
     * The popup must be built with an Activity context, or this cast throws.
     */
    override fun obtainActivity(): Activity = context as Activity

}

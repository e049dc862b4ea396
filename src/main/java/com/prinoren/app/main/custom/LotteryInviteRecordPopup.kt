/*
 * Bottom popup that lists invite records page by page, with pull-to-refresh and load-more. It acts
 * as the view for LotteryInvitePresenter: the presenter reads the page number through getPageNo,
 * then calls back with success or failure. The shared pageIndex is changed before each request and
 * rolled back on failure, which keeps it in step with what the adapter holds. The first load runs
 * when the popup is created; later loads come from the refresh gestures.
 */
package com.prinoren.app.main.custom

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.makeToast
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.LotteryInviteResponse
import com.prinoren.app.main.presenter.LotteryInvitePresenter
import com.prinoren.app.main.view.ILotteryInviteView

class LotteryInviteRecordPopup(context: Context) : BottomPopupView(context), ILotteryInviteView {

    private val tvClose: TextView by lazy { findViewById(R.id.tv_close) }
    private val tvCount: TextView by lazy { findViewById(R.id.tv_count) }
    private val rvInvite: RecyclerView by lazy { findViewById(R.id.rv_invite) }
    private val refresh: SmartRefreshLayout by lazy { findViewById(R.id.refresh) }
    private val tvEmpty: TextView by lazy { findViewById(R.id.tv_empty) }
    private val recordPresenter: LotteryInvitePresenter by lazy { LotteryInvitePresenter(this) }
    private val recordAdapter: LotteryInviteRecordAdapter by lazy { LotteryInviteRecordAdapter() }

    /**
     * One-based page number that the presenter reads through getPageNo. Page 1 replaces the list,
     * and any higher page appends to it.
     */
    private var pageIndex = 1

    override fun getImplLayoutId(): Int = R.layout.popup_lottery_invite_record

    override fun onCreate() {
        tvClose.setOnClickListener { dismiss() }
        initRefresh()
        initRecyclerView()
        // The first load passes a dialog request state. Refresh and load-more use the presenter's
        // default state, because the refresh layout shows its own indicator.
        recordPresenter.getLotteryInvite(RequestState.STATE_DIALOG)
    }

    private fun initRecyclerView() {
        rvInvite.layoutManager = LinearLayoutManager(rvInvite.context)
        rvInvite.adapter = recordAdapter
    }

    private fun initRefresh() {
        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                recordPresenter.getLotteryInvite()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageIndex += 1
                recordPresenter.getLotteryInvite()
            }
        })
    }

    override fun getPageNo(): String = pageIndex.toString()

    override fun getLotteryInviteSuccess(response: LotteryInviteResponse) {
        // The refresh or load-more indicator is stopped before the null check, so it never stays
        // spinning when the response has no data.
        refresh.finishAction()
        val data = response.data ?: return
        tvCount.text = String.format(context.getString(R.string.lottery_total_invite), data.total)
        // For example, after a refresh pageIndex is 1 and setList replaces the rows; after one
        // load-more it is 2 and addData appends to them.
        if (pageIndex == 1) recordAdapter.setList(data.list) else recordAdapter.addData(data.list)
        // The empty hint depends on the adapter's whole list, not on this page, so an empty later
        // page leaves earlier rows shown and the hint hidden.
        tvEmpty.visibility = if (recordAdapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun getLotteryInviteFailure(msg: String) {
        makeToast(msg)
        refresh.finishAction()
        // This undoes the increment from onLoadMore, so the next load-more asks for the same page
        // again. Page 1 is never decremented.
        if (pageIndex != 1) pageIndex -= 1
    }

    /**
     * This cast requires the popup to be built with an Activity context.
     */
    override fun obtainActivity(): Activity = context as Activity
}

/*
 * Bottom sheet listing reward or draw records in a paged, pull-to-refresh list, acting as the view
 * for DrawRewardPresenter. The presenter reads the page through getPageNo and answers with
 * getDrawRewardSuccess or getDrawRewardFailure. Page 1 replaces the list and later pages append to
 * it. dataType picks both the title and the adapter's row type.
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
import com.prinoren.app.main.adapter.RewardRecordAdapter
import com.prinoren.app.main.entity.RewardRecordResponse
import com.prinoren.app.main.presenter.DrawRewardPresenter
import com.prinoren.app.main.view.IDrawRewardView

class DrawRewardPopup(context: Context) : BottomPopupView(context), IDrawRewardView {

    private val tvClose: TextView by lazy { findViewById(R.id.tv_close) }
    private val rvRecord by lazy { findViewById<RecyclerView>(R.id.rv_record) }
    private val refresh by lazy { findViewById<SmartRefreshLayout>(R.id.refresh) }
    private val tvEmpty by lazy { findViewById<TextView>(R.id.tv_empty) }
    private val recordPresenter by lazy { DrawRewardPresenter(this) }
    private var pageIndex = 1

    /**
     * Must be set before the popup is created, because onCreate reads it once for the title and
     * the adapter.
     */
    var dataType: String = "record_type_point"

    private val rewardAdapter by lazy { RewardRecordAdapter() }

    override fun getImplLayoutId() = R.layout.popup_draw_reward

    override fun onCreate() {
        tvClose.text =
            if (dataType == "record_type_point") context.getString(R.string.my_point) else context.getString(
                R.string.my_draw
            )
        tvClose.setOnClickListener {
            dismiss()
        }
        rvRecord.layoutManager = LinearLayoutManager(context)
        rvRecord.adapter = rewardAdapter.apply { viewType = dataType }

        initRefresh()
        recordPresenter.getDrawRecord(dataType)
    }

    private fun initRefresh() {
        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                recordPresenter.getDrawRecord(dataType, RequestState.STATE_REFRESH)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageIndex++
                recordPresenter.getDrawRecord(dataType, RequestState.STATE_REFRESH)
            }

        })
    }

    /**
     * Page number exposed to the presenter; refresh resets it to 1 and load-more increments it
     * before requesting.
     */
    override fun getPageNo(): String = pageIndex.toString()

    override fun getDrawRewardSuccess(response: RewardRecordResponse) {
        refresh.finishAction()
        // A null data leaves the list untouched; only the refresh indicator is stopped.
        response.data?.apply {
            if (pageIndex == 1) {
                rewardAdapter.setList(list)
            } else {
                rewardAdapter.addData(list)
            }
            // The empty check covers the whole adapter, so an empty later page keeps the existing
            // rows visible.
            if (rewardAdapter.data.isEmpty()) {
                refresh.visibility = View.GONE
                tvEmpty.visibility = View.VISIBLE
            } else {
                refresh.visibility = View.VISIBLE
                tvEmpty.visibility = View.GONE
            }
        }
    }

    override fun getDrawRewardFailure(msg: String) {
        msg.makeToast()
        refresh.finishAction()
        // Undoes the load-more increment so the same page is requested next time; e.g. a failed
        // page 3 sets pageIndex back to 2.
        if (pageIndex != 1) {
            pageIndex--
        }
    }

    /**
     * Requires the popup to be built with an Activity context, otherwise the cast throws.
     */
    override fun obtainActivity(): Activity = context as Activity
}

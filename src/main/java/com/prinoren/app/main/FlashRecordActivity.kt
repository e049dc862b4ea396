/*
 * Shows a paged list of flash records with pull-to-refresh and load-more. pageIndex is the shared
 * state across this flow. The refresh layout resets or advances it, and the presenter reads it
 * through getPageIndex. The success and failure callbacks use it to decide whether to replace or
 * append, or to undo an advance.
 */
package com.prinoren.app.main

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityFlashRecordBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.makeToast
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.adapter.FlashRecordAdapter
import com.prinoren.app.main.entity.FlashRecordResponse
import com.prinoren.app.main.presenter.FlashRecordPresenter
import com.prinoren.app.main.view.IFlashRecordView

class FlashRecordActivity : BaseBindActivity(), IFlashRecordView {

    private val bind by lazy { ActivityFlashRecordBinding.inflate(layoutInflater) }
    override fun getRoot() = bind.root

    override fun getTop(): View = bind.top

    private val flashPresenter by lazy { FlashRecordPresenter(this) }
    private val recordAdapter by lazy { FlashRecordAdapter() }
    private var pageIndex = 1

    override fun initView() {
        initRefresh()
        initHeadView()
        initRecyclerView()
    }

    override fun initData() {
        // The first load passes STATE_DIALOG, while refresh and load-more use the presenter's
        // default state.
        flashPresenter.getFlashRecord(RequestState.STATE_DIALOG)
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        bind.rvRecord.apply {
            layoutManager = manager
            adapter = recordAdapter
        }
    }

    private fun initRefresh() {
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                flashPresenter.getFlashRecord()
            }

            // Advances before the request, for example from 2 to 3, so the presenter asks for page
            // 3.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageIndex++
                flashPresenter.getFlashRecord()
            }
        })
    }


    private fun initHeadView() {
        bind.headView.init(getString(R.string.flash_record), defaultTitleColor, defaultBackIcon)
    }


    override fun getPageIndex() = pageIndex.toString()

    override fun getFlashRecordSuccess(response: FlashRecordResponse) {
        bind.refresh.finishAction()
        response.data?.let {
            // Page 1 replaces the list, so a refresh drops any older pages, while later pages are
            // appended. Null data leaves the list as it was, but the empty view is still
            // recomputed.
            if (pageIndex == 1) recordAdapter.setList(it.list) else recordAdapter.addData(it.list)
        }
        bind.tvEmpty.visibility = if (recordAdapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun getFlashRecordFailure(msg: String) {
        bind.refresh.finishAction()
        // Undoes a load-more advance, for example 3 back to 2, so the next load-more asks for page
        // 3 again. Page 1 stays at 1.
        if (pageIndex != 1) pageIndex--
        makeToast(msg)
    }
}

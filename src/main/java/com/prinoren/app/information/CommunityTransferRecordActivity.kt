/*
 * Lists the user's transfer records with pull-to-refresh and load-more. The activity is the
 * presenter's IPayRecordView, and its getters supply a page size of "20", the current page number
 * and an empty type. Page 1 results replace the list and later pages are appended. A failed
 * request rolls the page counter back so the next attempt asks for the same page. Tapping a row
 * opens CommunityTransferDetailActivity with that record serialized to JSON.
 */
package com.prinoren.app.information

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.noober.background.drawable.DrawableCreator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.account.presenter.PayRecordPresenter
import com.prinoren.app.assets.entity.PayRecordResponse
import com.prinoren.app.assets.view.IPayRecordView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityCommunityTransferRecordBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.adapter.CommunityTransferRecordAdapter

class CommunityTransferRecordActivity : BaseBindActivity(),IPayRecordView {

    private val bind by lazy { ActivityCommunityTransferRecordBinding.inflate(layoutInflater) }
    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top

    private val recordPresenter by lazy { PayRecordPresenter(this@CommunityTransferRecordActivity) }
    private val recordAdapter by lazy {
        CommunityTransferRecordAdapter().apply {
            // Reads the adapter's own data at the tapped position, so the detail screen receives
            // exactly the row shown.
            setOnItemClickListener { _, _, position ->
                startActivity(CommunityTransferDetailActivity::class.java, bundleOf(
                    CommunityTransferDetailActivity.TRANSFER_DETAIL to data[position].toJson()
                ))
            }
        }
    }
    /**
     * 1-based page that getPageNum reports, moved before each request.
     */
    private var index = 1
    /**
     * Page held before a pull-to-refresh reset it to 1, so a failed refresh can restore it.
     */
    private var indexBeforeRefresh = 1

    override fun initView() {
        initHeadView()
        initRefresh()
        initRecyclerView()
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.community_transfer_record), defaultTitleColor, defaultBackIcon)
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        bind.rvRecord.apply {
            layoutManager = linearLayoutManager
            adapter = recordAdapter
        }
    }

    override fun initData() {
        // Only the first load uses the dialog request state; refresh and load-more use the
        // presenter's default.
        recordPresenter.getPayRecord(RequestState.STATE_DIALOG)
    }

    private fun initRefresh() {
        with(bind.refresh) {
            background = DrawableCreator.Builder()
                .setCornersRadius(0f, 0f, getPx(25), getPx(25))
                .setSolidColor(if (isDay()) Color.WHITE else getColor(R.color.df_262626))
                .build()
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Trace: on page 3, a refresh saves 3 and requests page 1. If that fails,
                    // index returns to 3.
                    indexBeforeRefresh = index
                    index = 1
                    recordPresenter.getPayRecord()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Incremented before the request; getPayRecordFailure decrements it again.
                    index++
                    recordPresenter.getPayRecord()
                }
            })
        }
    }

    override fun getPageSize(): String = "20"

    override fun getPageNum(): String = index.toString()

    override fun getType(): String = ""

    override fun getPayRecordSuccess(response: PayRecordResponse) {
        // Called first on both success and failure so the refresh layout's refresh or load state
        // is closed either way.
        bind.refresh.finishAction()
        val data = response.data
        if (data != null) {
            // index 1 covers both the first load and a refresh, so stale rows are replaced. Null
            // data leaves the list unchanged.
            if (index == 1) {
                recordAdapter.setList(data.list)
            } else {
                recordAdapter.addData(data.list)
            }
        }
    }

    override fun getPayRecordFailure(msg: String) {
        bind.refresh.finishAction()
        showMessagePopup(msg)
        // Trace: load-more from page 2 to 3 fails, so index goes back to 2. A failed first load
        // keeps index and indexBeforeRefresh at 1.
        if (index != 1) {
            index--
        } else {
            index = indexBeforeRefresh
            indexBeforeRefresh = 1
        }
    }
}

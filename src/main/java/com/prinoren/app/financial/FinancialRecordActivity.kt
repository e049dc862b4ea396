/*
 * Shows a user's finance records as three paged lists (deals, income, redemptions) that share one
 * RecyclerView and are switched by a tab layout. A presenter requests each page, and this activity
 * implements the view interface that supplies page size and page number and receives one success
 * callback per list or a failure callback. The mutable pageIndex ties the flow together: refresh
 * and tab changes reset it to 1, load-more raises it before the request, and failure lowers it
 * again. Each success callback replaces the list on page 1, appends on later pages, then toggles
 * the empty placeholder.
 */
package com.prinoren.app.financial

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.ActivityFinancialRecordBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.financial.adapter.FinancialDealAdapter
import com.prinoren.app.financial.adapter.FinancialIncomeAdapter
import com.prinoren.app.financial.adapter.FinancialRedeemAdapter
import com.prinoren.app.financial.presenter.FinancialRecordPresenter
import com.prinoren.app.financial.response.FinancialDealListResponse
import com.prinoren.app.financial.response.FinancialIncomeResponse
import com.prinoren.app.financial.response.FinancialRedeemResponse
import com.prinoren.app.financial.view.IFinancialRecordView
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.FinanceFloatUtil

class FinancialRecordActivity : BaseBindActivity(), IFinancialRecordView {
    private val bind by lazy { ActivityFinancialRecordBinding.inflate(layoutInflater) }
    override fun getRoot() = bind.root
    override fun getTop() = bind.top
    private val recordPresenter by lazy { FinancialRecordPresenter(this) }
    private val dealAdapter by lazy { FinancialDealAdapter() }
    /**
     * Only the income list reacts to taps; the tapped item is serialized to JSON and passed under
     * "income_detail_data" to PositionDetailActivity.
     */
    private val incomeAdapter by lazy {
        FinancialIncomeAdapter().apply {
            setOnItemClickListener { _, _, position ->
                startActivity("income_detail_data", toJson(data[position]), PositionDetailActivity::class.java)
            }
        }
    }
    private val redeemAdapter by lazy { FinancialRedeemAdapter() }
    /**
     * One-based page counter shared by all three tabs, so every tab switch must reset it.
     */
    private var pageIndex = 1

    override fun initView() {
        initHeadView()
        initTabLayout()
        initRecyclerView()
    }

    override fun initData() {
        // The first load is the deal list, matching dealAdapter being attached first in
        // initRecyclerView.
        recordPresenter.getDealList()
    }

    override fun initListener() {
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 before the request makes the matching success callback call
                // setList, so the refreshed page replaces the old rows instead of being appended.
                pageIndex = 1
                bind.run {
                    when (tabLayout.currentItemIndex) {
                        0 -> recordPresenter.getDealList(RequestState.STATE_REFRESH)
                        1 -> recordPresenter.getIncomeList(RequestState.STATE_REFRESH)
                        2 -> recordPresenter.getRedeemList(RequestState.STATE_REFRESH)
                    }
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                when (bind.tabLayout.currentItemIndex) {
                    // Load-more on an empty list only stops the footer animation and leaves
                    // pageIndex unchanged. Otherwise pageIndex goes up first so getPageNo reports
                    // the next page. For example, after page 1 it becomes 2 and the result is
                    // appended.
                    0 -> if (dealAdapter.isEmpty()) bind.refresh.finishAction() else {
                        pageIndex++
                        recordPresenter.getDealList(RequestState.STATE_REFRESH)
                    }
                    1 -> if (incomeAdapter.isEmpty()) bind.refresh.finishAction() else {
                        pageIndex++
                        recordPresenter.getIncomeList(RequestState.STATE_REFRESH)
                    }
                    2 -> if (redeemAdapter.isEmpty()) bind.refresh.finishAction() else {
                        pageIndex++
                        recordPresenter.getRedeemList(RequestState.STATE_REFRESH)
                    }
                }
            }
        })
    }

    private fun initRecyclerView() {
        bind.rvRecord.run {
            adapter = dealAdapter
            layoutManager = LinearLayoutManager(this@FinancialRecordActivity)
            // Adds a 10.pxi gap between rows. The decoration is added once and is kept when the
            // adapter is swapped.
            addItemDecoration(VerticalDecoration(10.pxi, false))
        }
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.deal_record), defaultTitleColor, defaultBackIcon)
    }

    private fun initTabLayout() {
        bind.run {
            tabLayout.tabIndicator.setIndicatorDrawable(generateBackground(0F, getColor(R.color.df_FF6A1B)))
            tabLayout.configTabLayoutConfig {
                setOnSelectItemView { _, position, selected, fromUser ->
                    if (fromUser && selected) {
                        pageIndex = 1
                        when (position) {
                            0 -> {
                                // The adapter is swapped and cleared and the empty placeholder
                                // shown before the request, so rows from the previous tab never
                                // appear and the placeholder stays if the request fails.
                                bind.rvRecord.adapter = dealAdapter
                                dealAdapter.setList(emptyList())
                                tvEmpty.visibility = View.VISIBLE
                                recordPresenter.getDealList()
                            }
                            1 -> {
                                bind.rvRecord.adapter = incomeAdapter
                                incomeAdapter.setList(emptyList())
                                tvEmpty.visibility = View.VISIBLE
                                recordPresenter.getIncomeList()
                            }
                            2 -> {
                                bind.rvRecord.adapter = redeemAdapter
                                redeemAdapter.setList(emptyList())
                                tvEmpty.visibility = View.VISIBLE
                                recordPresenter.getRedeemList()
                            }
                        }
                    }
                    false
                }
            }
        }
    }


    /**
     * Fixed page size of 20, returned as a string like the page number.
     */
    override fun getPageSize() = "20"

    override fun getPageNo() = pageIndex.toString()

    override fun getFinancialDealListSuccess(listResponse: FinancialDealListResponse) {
        bind.run {
            refresh.finishAction()
            listResponse.data?.let {
                // If data is null, nothing changes except that the refresh animation stops, and
                // the placeholder keeps its previous state.
                if (pageIndex == 1) dealAdapter.setList(it.list) else dealAdapter.addData(it.list)
                tvEmpty.visibility = if (dealAdapter.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun getFinancialIncomeListSuccess(response: FinancialIncomeResponse) {
        bind.run {
            refresh.finishAction()
            response.data?.let {
                if (pageIndex == 1) incomeAdapter.setList(it.list) else incomeAdapter.addData(it.list)
                tvEmpty.visibility = if (incomeAdapter.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun getFinancialRedeemListSuccess(response: FinancialRedeemResponse) {
        bind.run {
            refresh.finishAction()
            response.data?.let {
                if (pageIndex == 1) redeemAdapter.setList(it.list) else redeemAdapter.addData(it.list)
                tvEmpty.visibility = if (redeemAdapter.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Shows the message, stops the refresh or load-more animation, and rolls back a load-more
     * increment.
     */
    override fun failure(msg: String) {
        makeToast(msg)
        bind.refresh.finishAction()
        // Rolling back lets the same page be requested again. If loading page 3 fails, pageIndex
        // returns to 2, and the next load-more asks for 3 again. Page 1 is never lowered to 0.
        if (pageIndex != 1) pageIndex--
    }

    override fun onStart() {
        super.onStart()
        // The finance float view is shown whenever this screen becomes visible.
        FinanceFloatUtil.show()
    }

    override fun onStop() {
        super.onStop()
        // On stop, the float view is hidden unless isShowFloatView reports that it should stay.
        if (!isShowFloatView()) FinanceFloatUtil.hide()
    }

}

/*
 * Shows a paged list of market warnings with pull-to-refresh and load-more, opens a coin's K-line
 * screen when an item is tapped, and lets the user switch warnings on or off from a settings
 * popup. The activity is the presenter's view. The presenter's requests read the page index, page
 * size and open flag through the getters, and results come back through the success, failure and
 * check callbacks. Two fields carry state across those calls: index, which is rolled back when a
 * page fails, and isOpen, which is set before the toggle request and reverted if the request
 * fails.
 */
package com.prinoren.app.main

import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.ActivityMarketWarningBinding
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.KLineActivity
import com.prinoren.app.main.adapter.MarketWarningAdapter
import com.prinoren.app.main.custom.MarketWarningSettingPopup
import com.prinoren.app.main.entity.MarketData
import com.prinoren.app.main.entity.MarketWarningResponse
import com.prinoren.app.main.presenter.MarketWarningPresenter
import com.prinoren.app.main.view.IMarketWarningView
import com.prinoren.app.utils.MarketUtil

class MarketWarningActivity : BaseBindActivity(), IMarketWarningView {

    private val bind by lazy { ActivityMarketWarningBinding.inflate(layoutInflater) }
    private val warningPresenter by lazy { MarketWarningPresenter(this) }
    /**
     * Holds the settings popup while it is on screen so that a failed toggle can reset its switch;
     * it is cleared on dismiss.
     */
    private var popup: MarketWarningSettingPopup? = null
    // 0 when warnings are switched on, -1 when switched off
    private var isOpen = 0

    override fun getRoot(): LinearLayout = bind.root
    override fun getTop() = bind.top

    override fun initView() {
        initRefresh()
        initHeadView()
        initRecyclerView()
    }

    private fun initHeadView() {
        bind.headView.init(
            getString(R.string.market_warning),
            getDefaultTitleColor(),
            getDefaultBackIcon(),
            if (isDay()) R.drawable.icon_market_warning_setting else R.drawable.icon_market_warning_setting_night
        )
        // 0: back icon, 1: right (settings) icon
        bind.headView.setOnClick {
            when (it) {
                0 -> finish()
                1 -> showSettingPopup()
            }
        }
    }

    /**
     * Each tap builds a new popup. onCheck sets isOpen before calling checkMarketWarning, so
     * getIsOpen() already holds the new value. For example, switching off sets -1 and getIsOpen()
     * returns "-1".
     */
    private fun showSettingPopup() {
        MarketWarningSettingPopup(this).apply {
            onCheck = { isChecked ->
                isOpen = if (isChecked) 0 else -1
                warningPresenter.checkMarketWarning()
            }
            onDismiss = { popup = null }
            popup = this
            XPopup.Builder(this@MarketWarningActivity).asCustom(popup).show()
        }
    }

    private val warningAdapter by lazy {
        MarketWarningAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val warning = data[position]
                // Tapping a warning whose marketId is missing from MarketUtil.coinMap does
                // nothing; otherwise the coin id, market id and coin name go to KLineActivity.
                val coin: MarketData? = MarketUtil.coinMap[warning.marketId]
                if (coin != null) this@MarketWarningActivity.startActivity(
                    KLineActivity::class.java,
                    bundleOf("coin_id" to coin.coinId, "market_id" to warning.marketId, "coin_name" to coin.coinName))
            }
        }
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        bind.rvWarning.run {
            layoutManager = manager
            adapter = warningAdapter
            addItemDecoration(VerticalDecoration(10.pxi))
        }
    }

    /**
     * One-based page number returned by getPageIndex(); a refresh resets it to 1 and load-more
     * increments it before the request.
     */
    private var index = 1

    private fun initRefresh() {
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                index += 1
                warningPresenter.getMarketWarningList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                index = 1
                warningPresenter.getMarketWarningList()
            }
        })
    }

    override fun initData() {
        // The first load runs with index still at 1, so its result replaces the adapter contents.
        warningPresenter.getMarketWarningList(RequestState.STATE_DIALOG)
    }

    override fun getPageSize(): String = "10"

    override fun getPageIndex(): String = index.toString()

    override fun getIsOpen(): String = isOpen.toString()

    /**
     * Stops the refresh or load-more indicator whatever the payload. A null list leaves both the
     * adapter and the empty view unchanged.
     */
    override fun getMarketWaringSuccess(response: MarketWarningResponse) {
        bind.refresh.finishAction()
        val warning = response.data?.list
        if (warning != null) {
            // Page 1 replaces the list and later pages append, so a refresh drops the pages loaded
            // before it.
            if (index == 1) warningAdapter.setList(warning) else warningAdapter.addData(warning)
            bind.tvEmpty.isVisible = warningAdapter.data.isEmpty()
        }
    }

    override fun getMarketWarningFailure(msg: String) {
        bind.refresh.finishAction()
        showMessagePopup(msg)
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again.
        // For example, if page 3 fails, index goes back to 2 and the next load-more requests 3.
        if (index != 1) index -= 1
    }

    override fun checkMarketWarningResult(isSuccess: Boolean, msg: String) {
        if (!isSuccess) {
            showMessagePopup(msg)
            // The toggle failed, so isOpen flips back to its previous value and any open popup's
            // switch is set to match. A successful result changes nothing.
            isOpen = if (isOpen == 0) -1 else 0
            popup?.changeSwitchButton(isOpen == 0)
        }
    }
}

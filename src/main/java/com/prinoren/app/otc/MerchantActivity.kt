/*
 * Shows one merchant's profile and a paged list of that merchant's ads, split into a buy tab and a
 * sell tab. The activity is the view for MerchantPresenter: initData asks for the profile and the
 * first ad page, and the presenter reads the user id, ad type, page index and page size back
 * through the getters. Because of that, adType and pageIndex must be set before each getMerchantAd
 * call. Loaded ads build up in adList across pages and are copied into the adapter after each
 * success. A failed ad load steps pageIndex back, and a failed profile load closes the screen.
 */
package com.prinoren.app.otc

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityMerchantBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.ext.timeConvert
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.adapter.MerchantAdapter
import com.prinoren.app.otc.presenter.MerchantPresenter
import com.prinoren.app.otc.response.MerchantAdResponse
import com.prinoren.app.otc.response.MerchantResponse
import com.prinoren.app.otc.view.IMerchantView
import java.math.RoundingMode

class MerchantActivity : BaseBindActivity(), IMerchantView {

    private val bind by lazy { ActivityMerchantBinding.inflate(layoutInflater) }
    private val merchantPresenter by lazy { MerchantPresenter(this) }
    private val merchantAdapter by lazy { MerchantAdapter() }
    /**
     * Holds every ad page loaded so far for the current adType and is handed whole to setList
     * after each change, so it is the only source the adapter shows.
     */
    private val adList = mutableListOf<MerchantAdResponse.MerchantAdData.MerchantAd>()
    //全部广告的类型  1 广告买入 2 广告卖出
    private var adType = 1
    /**
     * One-based page number sent through getPageIndex. It is reset to 1 on a tab change or
     * pull-to-refresh, raised by load-more, and lowered again if that load fails.
     */
    private var pageIndex = 1
    //刷新用，刷新的时候滚动到之前的位置
    private var itemPosition = 0

    override fun getRoot() = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {
        initHeadView()
        initRecyclerView()
        initClickListener()
    }

    override fun initData() {
        merchantPresenter.getMerchantData()
        merchantPresenter.getMerchantAd()
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.merchant_message), defaultTitleColor, defaultBackIcon)
    }

    private fun initClickListener() {
        // The lambda captures this timestamp of the last accepted tap, so each tab keeps its own
        // 2000 ms window; taps at 0 ms and 1500 ms trigger only once.
        var buyLastClick = 0L
        bind.llBuy.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            //防止多次点击（此处是防止快速点击时多次调用接口）
            if (currentTime - buyLastClick < 2000L) return@setOnClickListener
            buyLastClick = currentTime
            // Runs only when moving from sell (2) to buy. A tap on the already active tab just
            // updates the timestamp. The list is cleared and pushed to the adapter before the
            // request, so sell ads are not shown while the buy page loads.
            if (adType == 2) {
                adList.clear()
                merchantAdapter.setList(adList)
                adType = 1
                pageIndex = 1
                itemPosition = 0
                bind.apply {
                    tvBuy.setTextColor(getColor(R.color.df_FF6A1B))
                    viewOne.setBackgroundColor(getColor(R.color.df_FF6A1B))
                    tvSell.setTextColor(getColor(R.color.df_808080))
                    viewTwo.setBackgroundColor(Color.TRANSPARENT)
                }
                // Sent only after adType and pageIndex are reset, because the presenter reads both
                // through the getters.
                merchantPresenter.getMerchantAd()
            }
        }
        var sellLastClick = 0L
        bind.llSell.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            //防止多次点击（此处是防止快速点击时多次调用接口）
            if (currentTime - sellLastClick < 2000L) return@setOnClickListener
            sellLastClick = currentTime
            // Mirror of the buy tab: acts only when moving from buy (1) to sell.
            if (adType == 1) {
                adList.clear()
                merchantAdapter.setList(adList)
                adType = 2
                pageIndex = 1
                itemPosition = 0
                bind.apply {
                    tvSell.setTextColor(getColor(R.color.df_FF6A1B))
                    viewTwo.setBackgroundColor(getColor(R.color.df_FF6A1B))
                    tvBuy.setTextColor(getColor(R.color.df_808080))
                    viewOne.setBackgroundColor(Color.TRANSPARENT)
                }
                merchantPresenter.getMerchantAd()
            }
        }
    }

    override fun initListener() {
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                itemPosition = 0
                // With pageIndex at 1, the success handler clears adList and replaces it with the
                // first page, and itemPosition 0 scrolls back to the top.
                merchantPresenter.getMerchantAd(RequestState.STATE_REFRESH)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Remembers the last loaded row so the list can scroll back there after setList
                // redraws it; with 20 ads loaded, itemPosition becomes 19 and page 2 is requested.
                itemPosition = adList.size - 1
                pageIndex++
                merchantPresenter.getMerchantAd(RequestState.STATE_REFRESH)
            }
        })
    }

    private fun initRecyclerView() {
        bind.rvAd.apply {
            layoutManager = LinearLayoutManager(this@MerchantActivity)
            adapter = merchantAdapter
        }
    }

    /**
     * 获取当前用户id
     */
    override fun getMerchantUserId(): String {
        return getSpString("user_id")
    }

    /**
     * 广告类型
     */
    override fun getAdType(): String {
        return adType.toString()
    }

    /**
     * 页码
     */
    override fun getPageIndex(): String {
        return pageIndex.toString()
    }

    /**
     * 页面大小
     */
    override fun getPageSize(): String {
        // Every ad request asks for pages of 20.
        return "20"
    }

    override fun getMerchantDataSuccess(response: MerchantResponse) {
        response.data?.let {
            // The first character of businessName is used as the avatar text.
            bind.tvHead.text = it.businessName[0].toString()
            bind.tvMerchantName.text = it.businessName
            bind.tvMargin.text =
                getString(R.string.margin) + " " + it.qty.stripZeroString() + " " + it.coinName
            bind.tvDate.text =
                getString(R.string.application_time) + " " + it.createTime.timeConvert()
            bind.tvTotalOrder.text =
                getString(R.string.total_order) + ": " + it.tradeOrderQty + getString(R.string.times)
            // Completion rate is tradeOrderQty divided by allTradeOrderQty, truncated to two
            // decimals, then multiplied by HUNDRED. A zero in either count shows 0 and skips the
            // division. For example, 7 of 9 orders gives 0.77 (rounded down from 0.777…) before
            // scaling and zero stripping.
            bind.tvPercent.text = getString(R.string.finish_percent) + ": " + (if (it.allTradeOrderQty == 0 || it.tradeOrderQty == 0) {
                0
            } else {
                it.tradeOrderQty.toBigDecimal().divide(
                    it.allTradeOrderQty.toBigDecimal(),
                    2,
                    RoundingMode.DOWN
                ).multiply(HUNDRED).stripZeroString()
            }) + "%"
            bind.tvThirtyOrder.text =
                getString(R.string.thirty_order) + ": " + it.thirtyDayTradeOrderQty + getString(R.string.times)
            bind.tvAverageRelease.text =
                getString(R.string.average_release) + ": " + (it.avgReleaseTime?.stripZeroString()
                    ?: "0") + getString(
                    R.string.kline_minutes
                )
            bind.ivEmail.setImageResource(if (it.emailStatus == 1) R.drawable.check_round_green else R.drawable.check_round_gray)
            bind.ivPhone.setImageResource(if (it.phoneStatus == 1) R.drawable.check_round_green else R.drawable.check_round_gray)
            // Level 1 marks both checks gray, and level 2 marks only identity green. Any other
            // level, including 0, marks both green.
            when (it.level) {
                1 -> {
                    bind.ivIdentity.setImageResource(R.drawable.check_round_gray)
                    bind.ivAdvanced.setImageResource(R.drawable.check_round_gray)
                }
                2 -> {
                    bind.ivIdentity.setImageResource(R.drawable.check_round_green)
                    bind.ivAdvanced.setImageResource(R.drawable.check_round_gray)
                }
                else -> {
                    bind.ivIdentity.setImageResource(R.drawable.check_round_green)
                    bind.ivAdvanced.setImageResource(R.drawable.check_round_green)
                }
            }
        }
    }

    override fun getMerchantDataFailure(msg: String) {
        makeToast(msg)
        finish()
    }

    override fun getMerchantAdSuccess(response: MerchantAdResponse) {
        bind.refresh.finishAction()
        response.data?.let {
            // Page 1 replaces the list; later pages are appended after the ones already held.
            if (pageIndex == 1) adList.clear()
            adList.addAll(it.list)
            merchantAdapter.setList(adList)
            bind.tvEmpty.visibility = if (adList.isEmpty()) View.VISIBLE else View.GONE
            // Scrolls only when that index exists; with itemPosition 19 and 40 ads, the view
            // returns to the last row of the earlier page.
            if (adList.size > itemPosition) {
                bind.rvAd.scrollToPosition(itemPosition)
            }
        }
    }

    override fun getMerchantAdFailure(msg: String) {
        bind.refresh.finishAction()
        makeToast(msg)
        // Undoes the increment from onLoadMore so the next attempt asks for the same page; page 1
        // is never lowered.
        if (pageIndex != 1) --pageIndex
    }
}

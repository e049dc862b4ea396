/*
 * Shows a paged list of the user's positions in one of two coins, with the coin's held and
 * cumulative totals above it. The presenter pulls its request parameters back through getCoinName,
 * getPageNo, getPageSize and getOrderId, then calls getPositionListSuccess or
 * getPositionListFailure. Paging state (index, currentPosition, positionList) is shared by the
 * coin switch, the refresh listener and the presenter callbacks. Any change to coin or page must
 * update that state before calling getPositionList, because the presenter reads it at request
 * time.
 */
package com.prinoren.app.financial

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.ActivityFinancialPositionBinding
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.financial.adapter.FinancialPositionAdapter
import com.prinoren.app.financial.presenter.FinancialPositionPresenter
import com.prinoren.app.financial.response.PositionDetailResponse
import com.prinoren.app.financial.view.IFinancialPositionView
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.FinanceFloatUtil

/**
 * Coin codes returned by getCoinName and appended to the displayed totals; coinName only ever
 * holds one of these two.
 */
const val UCNY = "UCNY"

const val USDT = "USDT"

class FinancialPositionActivity : BaseBindActivity(), IFinancialPositionView {
    private val bind by lazy { ActivityFinancialPositionBinding.inflate(layoutInflater) }

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    /**
     * Built with this activity as its view, so every request reads the current coin and page
     * through the getters below.
     */
    val positionPresenter: FinancialPositionPresenter by lazy { FinancialPositionPresenter(this) }

    private val positionAdapter: FinancialPositionAdapter by lazy {
        FinancialPositionAdapter().apply {
            // Opens the detail screen with the tapped item serialized to JSON under the key
            // "income_detail_data".
            setOnItemClickListener { _, _, i ->
                val position = data[i]
                startActivity(
                    this@FinancialPositionActivity,
                    "income_detail_data", position.toJson(),
                    CurrentPositionActivity::class.java
                )
            }
        }
    }

    /**
     * One-based page number sent as pageNo; page 1 means the next success replaces the list
     * instead of appending.
     */
    private var index = 1

    private var orderId = ""

    private var coinName = UCNY

    /**
     * Adapter index scrolled to after a successful load, so the view stays where loading began.
     */
    private var currentPosition = 0

    /**
     * Holds every page loaded so far for the current coin; the adapter is given this same list on
     * each success.
     */
    private val positionList = mutableListOf<PositionDetailResponse.PositionDetail.PositionItem.Position>()

    override fun initView() {
        initHeadView()
        initRecyclerView()
        initClickListener()
    }

    override fun initData() {
        positionPresenter.getPositionList()
    }

    private fun initClickListener() {
        bind.run {
            //买币
            var buyLastClick = 0L
            tvBuy.setOnClickListener {
                // ignore clicks within 2 seconds of the last one
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - buyLastClick < 2000L) return@setOnClickListener
                buyLastClick = currentTimeMillis
                // This button only closes the screen, with the same two-second guard as the coin
                // icons.
                finish()
            }

            var leftLastClick = 0L
            ivLeft.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - leftLastClick < 2000L) return@setOnClickListener
                leftLastClick = currentTimeMillis
                // Tapping the already selected coin does nothing, so no duplicate request is sent.
                if (coinName != UCNY) {
                    coinName = UCNY
                    revertData()
                    bind.ivLeft.setImageResource(R.drawable.ucny)
                    bind.ivRight.setImageResource(R.drawable.usdt_transparent)
                    positionPresenter.getPositionList()
                }
            }

            var rightLastClick = 0L
            ivRight.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - rightLastClick < 2000L) return@setOnClickListener
                rightLastClick = currentTimeMillis
                if (coinName != USDT) {
                    coinName = USDT
                    revertData()
                    bind.ivLeft.setImageResource(R.drawable.ucny_transparent)
                    bind.ivRight.setImageResource(R.drawable.usdt)
                    positionPresenter.getPositionList()
                }
            }
        }
    }

    /**
     * Resets paging so the next success starts from page 1 with an empty list; both coin switches
     * call it before fetching.
     */
    fun revertData() {
        index = 1
        currentPosition = 0
        positionList.clear()
    }

    private fun initRecyclerView() {
        bind.rvPosition.run {
            layoutManager = LinearLayoutManager(this@FinancialPositionActivity)
            addItemDecoration(VerticalDecoration(15.getPxi(), isShowLast = false))
            adapter = positionAdapter
        }
    }

    override fun initListener() {
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                index = 1
                currentPosition = 0
                positionPresenter.getPositionList(RequestState.STATE_REFRESH)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                index += 1
                // Remembers the last loaded row: with 20 items this is 19, so after page 2 is
                // appended the list scrolls back to row 19.
                currentPosition = positionList.size - 1
                positionPresenter.getPositionList(RequestState.STATE_REFRESH)
            }
        })
    }

    private fun initHeadView() {
        bind.headView.run {
            init(
                getString(R.string.my_position),
                getDefaultTitleColor(),
                getDefaultBackIcon(),
                if (isDay()) R.drawable.record_right else R.drawable.record_right_night
            )
            setOnClick {
                when (it) {
                    0 -> finish()
                    1 -> {//赎回记录
                        startActivity(this@FinancialPositionActivity, FinancialRecordActivity::class.java)
                    }
                }
            }
        }
    }

    override fun getCoinName(): String {
        return coinName
    }

    /**
     * Fixed at 20 items per page.
     */
    override fun getPageSize(): String {
        return 20.toString()
    }

    override fun getPageNo(): String {
        return index.toString()
    }

    override fun getOrderId(): String {
        return orderId
    }

    override fun getPositionListSuccess(response: PositionDetailResponse) {
        bind.refresh.finishAction()
        response.data?.let { detail ->
            //持仓和累计收益
            detail.holdCount.run {
                // Both amounts are formatted with the response's qtyDecimal digits, and the coin
                // code is appended.
                bind.tvAsset.text = "${holdQty.downStripZeroString(decimalDigits = qtyDecimal)} $coinName"
                bind.tvIncome.text =
                    "${getString(R.string.cumulative_income)} ${rewardQty.downStripZeroString(decimalDigits = qtyDecimal)} $coinName"
            }

            index.run {
                // Page 1 replaces the list, for example after a refresh, a coin switch or a
                // redeem; higher pages are appended.
                if (this == 1) {
                    positionList.clear()
                }
                positionList.addAll(detail.holdList.list ?: emptyList())
                positionAdapter.setNewData(detail.holdCount.qtyDecimal, positionList)
            }
            // The empty label is shown only when no page has returned any items.
            if (positionList.isEmpty()) {
                bind.tvEmpty.visibility = View.VISIBLE
            } else {
                bind.tvEmpty.visibility = View.GONE
                bind.rvPosition.run {
                    //滚动到之前的位置
                    scrollToPosition(currentPosition)
                }
            }
        }
    }

    override fun getPositionListFailure(msg: String) {
        bind.refresh.finishAction()
        makeToast(msg)
        // Undoes the increment from onLoadMore, so a failed page 2 returns index to 1 and the next
        // load more asks for page 2 again; page 1 is never decremented.
        if (index != 1) {
            index -= 1
        }
    }

    override fun redeemResult(isSuccess: Boolean, msg: String) {
        makeToast(msg)
        // A successful redeem reloads from page 1 so the totals and list reflect it; on failure
        // only the message is shown.
        if (isSuccess) {
            index = 1
            currentPosition = 0
            positionPresenter.getPositionList()
        }
    }

    override fun onStart() {
        super.onStart()
        //显示悬浮窗
        FinanceFloatUtil.show()
    }

    override fun onStop() {
        super.onStop()
        // The floating window shown in onStart stays visible after the screen stops only when
        // isShowFloatView returns true.
        if (!isShowFloatView()) {
            FinanceFloatUtil.hide()
        }
    }
}

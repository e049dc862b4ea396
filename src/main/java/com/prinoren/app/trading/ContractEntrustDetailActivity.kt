/*
 * Shows one contract order and lists its trades. The order is decoded from a JSON intent extra.
 * initView fills the static fields from that order and sets up the header and the trade list.
 * initData asks the presenter for the trades, and this activity supplies the order's symbol and id
 * through the view-interface getters. The success callback fills the list and totals commission
 * and realized profit, while a failure is shown as a toast.
 */
package com.prinoren.app.trading

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.TimeUtils
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityContractEntrustDetailBinding
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.copyText
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.ext.toObject
import com.prinoren.app.trading.adapter.ContractEntrustDetailAdapter
import com.prinoren.app.trading.entity.ContractEntrust
import com.prinoren.app.trading.entity.ContractTradeResponse
import com.prinoren.app.trading.presenter.ContractTradePresenter
import com.prinoren.app.trading.view.IContractTradeView
import com.prinoren.app.utils.ContractUtil
import java.math.BigDecimal
import java.math.RoundingMode

class ContractEntrustDetailActivity : BaseBindActivity(), IContractTradeView {

    private val bind by lazy { ActivityContractEntrustDetailBinding.inflate(layoutInflater) }

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    private val tradePresenter by lazy { ContractTradePresenter(this) }

    /**
     * Decoded once, on first use; if the extra is absent the !! throws, so the activity must be
     * started with this key set.
     */
    private val entrust: ContractEntrust by lazy {
        intent.getStringExtra("contract_entrust_detail")!!.toObject(ContractEntrust::class.java)
    }

    override fun initView() {
        showData()
        initHeadView()
        initRecyclerView()
    }

    private fun showData() {
        with(bind) {
            tvContract.text = "${entrust.symbol} ${getString(R.string.sustainable)}"
            // An executed quantity equal to or larger than the original is capped at 100. Otherwise the ratio is
            // cut down to two decimals and then to a whole number: 3 of 8 gives 37.50, shown as
            // "37%".
            val isOk = entrust.executedQty >= entrust.origQty
            val ratio = if (isOk) HUNDRED else
                entrust.executedQty.multiply(HUNDRED).divide(entrust.origQty, 2, RoundingMode.DOWN)
            // The label switches to the fully-filled text exactly when the capped value of 100 is
            // used.
            val title = getString(if (isOk) R.string.completely_sold else R.string.transfer_ratio)
            tvRatio.text = "${title}(${ratio.downStripZeroString(0)}%)"

            tvOrderNo.text = entrust.orderId
            tvType.text = SimplifySpanBuild()
                .append(getString(if (entrust.type == "LIMIT") R.string.contract_limit_price else R.string.contract_market_price)).append("/")
                .append(if (entrust.side == "BUY") {
                    // The side branch also tints the whole text view, and any side other than BUY
                    // gets the sell colour and label.
                    tvType.setTextColor(getColor(R.color.kline_buy_bg))
                    getString(R.string.contract_side_buy)
                } else {
                    tvType.setTextColor(getColor(R.color.kline_sell_bg))
                    getString(R.string.contract_side_sell)
                }).build()

            // Rendered as executed/original, for example "3/8", with the "/8" part greyed by
            // showTextData.
            tvQuantity.showTextData(entrust.executedQty.stripZeroString(), entrust.origQty.stripZeroString())

            tvPrice.showTextData(
                entrust.avgPrice.stripZeroString(),
                if (entrust.type == "LIMIT") entrust.price.stripZeroString() else "MARKET"
            )

            // Epoch milliseconds formatted with the utility's default pattern.
            tvCreate.text = TimeUtils.millis2String(entrust.time)
            tvUpdate.text = TimeUtils.millis2String(entrust.updateTime)
        }
    }

    /**
     * Joins two values as "one/two" and draws the "/two" part in grey.
     */
    private fun TextView.showTextData(one: String, two: String) {
        text = SimplifySpanBuild().append(one)
            .append(SpecialTextUnit("/${two}").setTextColor(getColor(R.color.df_808080)))
            .build()
    }

    override fun initData() {
        tradePresenter.getContractTrade()
    }

    override fun initListener() {
        with(bind) {
            tvOrderNo.setOnClickListener(object : View.OnClickListener {
                // The listener keeps its own time of the last copy, so taps within 2000 ms of it
                // are dropped. The first tap always copies because times starts at 0.
                var times = 0L
                override fun onClick(v: View?) {
                    val current = System.currentTimeMillis()
                    if (current - times < 2000) return
                    times = current
                    copyText(entrust.orderId)
                }
            })
        }
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.contract_entrust_detail), defaultTitleColor, defaultBackIcon)
    }

    private val detailAdapter by lazy { ContractEntrustDetailAdapter() }

    private fun initRecyclerView() {
        bind.rvDetail.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = detailAdapter
        }
    }

    override fun getSymbol(): String = entrust.symbol

    override fun getLimit(): String = ""

    override fun getOrderId(): String = entrust.orderId

    override fun getContractTradeSuccess(contractTradeResponse: ContractTradeResponse) {
        val tradeList = contractTradeResponse.data
        // A null list leaves both the trade list and the totals unchanged, while an empty list
        // shows zero for both.
        if (tradeList == null) return
        detailAdapter.setList(tradeList)

        // Sums over every trade, so commissions of 0.5 and 0.25 show as 0.75.
        var commission: BigDecimal = BigDecimal.ZERO
        var realizedPnl: BigDecimal = BigDecimal.ZERO
        tradeList.forEach {
            commission += it.commission
            realizedPnl += it.realizedPnl
        }

        // Both totals are labelled with the coin that ContractUtil.getRightSide derives from the
        // symbol.
        val divideCoin = ContractUtil.getRightSide(entrust.symbol)

        bind.tvFee.text = "${commission.stripZeroString()} $divideCoin"
        bind.tvPnl.text = "${realizedPnl.stripZeroString()} $divideCoin"
    }

    override fun getContractTradeFailure(msg: String) {
        makeToast(msg)
    }
}

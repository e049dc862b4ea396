/*
 * Shows the detail of one financial position from a JSON string passed in the "income_detail_data"
 * extra. initView parses that string as a Position for the title and the adapter's coin name, then
 * parses it again as a FinancialIncome for the summary card and the finance id. initData has
 * IncomePresenter load the income rows; the presenter reads the id through getFinanceId and
 * reports back through getIncomeDetailSuccess or getIncomeDetailFailure. The floating finance view
 * is shown on start and hidden on stop unless another finance screen is on top.
 */
package com.prinoren.app.financial

import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.assets.custom.VerticalBubblePopup
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.HeadView
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.ActivityPositionDetailBinding
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.toObject
import com.prinoren.app.financial.adapter.IncomeAdapter
import com.prinoren.app.financial.presenter.IncomePresenter
import com.prinoren.app.financial.response.FinancialIncomeResponse
import com.prinoren.app.financial.response.IncomeDetailResponse
import com.prinoren.app.financial.response.PositionDetailResponse
import com.prinoren.app.financial.view.IIncomeView
import com.prinoren.app.utils.FinanceFloatUtil
import java.math.BigDecimal
import com.blankj.utilcode.util.ActivityUtils

/**
 * True when the current top activity is one of the seven finance screens listed; onStop uses it so
 * moving between these screens keeps the floating view visible.
 */
fun isShowFloatView(): Boolean {
    return (ActivityUtils.getTopActivity() is FinancialActivity
            || ActivityUtils.getTopActivity() is FinancialDetailActivity
            || ActivityUtils.getTopActivity() is FinancialPactActivity
            || ActivityUtils.getTopActivity() is FinancialPositionActivity
            || ActivityUtils.getTopActivity() is FinancialRecordActivity
            || ActivityUtils.getTopActivity() is PositionDetailActivity
            || ActivityUtils.getTopActivity() is CurrentPositionActivity)
}

class PositionDetailActivity : BaseBindActivity(), IIncomeView {

    /**
     * Inflated on first access, which is the first call to getRoot or getTop.
     */
    private val bind: ActivityPositionDetailBinding by lazy {
        ActivityPositionDetailBinding.inflate(layoutInflater)
    }

    override fun getRoot() = bind.root

    override fun getTop() = bind.top

    private lateinit var incomeAdapter: IncomeAdapter

    /**
     * Stays empty until initCard copies the parsed income id, so getFinanceId returns an empty
     * string before that.
     */
    private var id = ""
    private lateinit var incomeDetailData: PositionDetailResponse.PositionDetail.PositionItem.Position


    override fun initView() {
        //先初始化数据，让子view都持有这个数据
        intent.getStringExtra("income_detail_data")?.let {
            this.incomeDetailData =
                it.toObject(PositionDetailResponse.PositionDetail.PositionItem.Position::class.java)
        } ?: run {
            makeToast(R.string.unknown_error)
            finish()
            return
        }
        initHeadView()

        initRecyclerView()

        initCard()

        initClickListener()
    }

    override fun initData() {
        IncomePresenter(this).getIncomeData()
    }


    private fun initClickListener() {
        // Local to this call and captured by the listener, so the debounce timestamp lives as long
        // as the listener does.
        var lastClick = 0L
        bind.tvActualRedeem.setOnClickListener {
            // ignore taps within 2 seconds of the previous one
            val currentTimeMillis = System.currentTimeMillis()
            // Ignored taps do not move lastClick, so the window counts from the last accepted tap:
            // taps at 1000 ms and 2500 ms give 1500 < 2000, so the second is ignored and a tap at
            // 3100 ms opens the popup.
            if (currentTimeMillis - lastClick < 2000L)
                return@setOnClickListener
            else
                lastClick = currentTimeMillis
            val popup = VerticalBubblePopup(this@PositionDetailActivity)
                .apply { content = getString(R.string.actual_drawdown_tips) }
            XPopup.Builder(this@PositionDetailActivity)
                .atView(bind.tvActualRedeem)
                .asCustom(popup)
                .show()
        }
    }

    private fun initCard() {
        val income = intent.getStringExtra("income_detail_data")!!
            .toObject(FinancialIncomeResponse.FinancialIncomeData.FinancialIncome::class.java)
        id = income.id
        bind.apply {
            tvActualIncome.text =
                "${income.rewardQty.downStripZeroString(income.qtyDecimal)} ${income.coinName}"
            // Only a positive rate shows here, scaled by HUNDRED into a percentage; zero or
            // negative rates show 0%.
            tvActualYearlyText.text = "${
                ((if (income.rate > BigDecimal.ZERO) income.rate else BigDecimal.ZERO) * HUNDRED).downStripZeroString(2)
            }%"
            // Only a negative rate shows here, with its sign flipped, so a rate of -0.03 shows 3%
            // and the yearly text shows 0%.
            tvActualRedeemText.text = "${
                ((if (income.rate < BigDecimal.ZERO) income.rate.negate() else BigDecimal.ZERO) * HUNDRED).downStripZeroString(
                    2
                )
            }%"
        }
    }

    private fun initRecyclerView() {
        incomeAdapter = IncomeAdapter().apply { setCoinName(incomeDetailData.coinName) }
        bind.rvDetail.apply {
            layoutManager = LinearLayoutManager(this@PositionDetailActivity)
            addItemDecoration(VerticalDecoration(10.getPxi(), false))
            adapter = incomeAdapter
        }
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.income_detail), defaultTitleColor, defaultBackIcon)
    }

    override fun getFinanceId() = id

    override fun getIncomeDetailSuccess(response: IncomeDetailResponse) {
        response.data?.toMutableList()?.let {
            // Pads the list to at least four rows with generated placeholder entries: with one
            // row, the range 1 until 4 adds three. Null data leaves the adapter unchanged.
            if (it.size < 4) {
                val indices = it.size until 4
                indices.forEach { _ ->
                    it.add(IncomeDetailResponse.Income.generate())
                }
            }
            incomeAdapter.setList(it)
        }
    }


    override fun getIncomeDetailFailure(msg: String) {
        msg.makeToast()
    }

    override fun onStart() {
        super.onStart()
        FinanceFloatUtil.show()
    }


    override fun onStop() {
        super.onStop()
        // Hides the floating view only when the activity now on top is not a finance screen.
        if (isShowFloatView().not()) {
            FinanceFloatUtil.hide()
        }
    }
}

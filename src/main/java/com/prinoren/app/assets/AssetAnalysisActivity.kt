/*
 * Builds the fund account's asset analysis page from two separate requests. AssetPresenter
 * supplies current holdings and yesterday's change. AssetAnalysisPresenter supplies period
 * summaries and the daily series behind the four charts. Either reply may come first; each is
 * cached in a field, and every render reads whatever is cached, so the page fills in as data
 * arrives. The eye toggle and the 7/30/90 selector re-render from the cache without new requests.
 * The x-lists give the chart listeners the time of each plotted index.
 */
package com.prinoren.app.assets

import android.graphics.Color
import android.widget.ProgressBar
import android.widget.TextView
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.assets.entity.AssetAnalysisResponse
import com.prinoren.app.assets.entity.AssetResponse
import com.prinoren.app.assets.presenter.AssetAnalysisPresenter
import com.prinoren.app.assets.presenter.AssetPresenter
import com.prinoren.app.assets.view.IAssetAnalysisView
import com.prinoren.app.assets.view.IAssetView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.CustomMarkerView
import com.prinoren.app.customView.HeadView
import com.prinoren.app.customView.PopupShareAssetAnalysis
import com.prinoren.app.databinding.ActivityAssetAnalysisBinding
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.appendUnit
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getSpInt
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.saveSpInt
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.CurrencyUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Collections
import kotlin.jvm.internal.Ref

/**
 * Asset analysis of the fund account: distribution by coin, cumulative income rate, cumulative
 * income, daily income and total asset trend over 7, 30 or 90 days.
 */
class AssetAnalysisActivity : BaseBindActivity(), IAssetAnalysisView, IAssetView {

    internal val bind by lazy { ActivityAssetAnalysisBinding.inflate(layoutInflater) }

    override fun getRoot() = bind.root

    override fun getTop() = bind.top

    /**
     * The analysis request uses the refresh request state.
     */
    private val analysisPresenter by lazy { AssetAnalysisPresenter(this, RequestState.STATE_REFRESH) }
    private val assetPresenter by lazy { AssetPresenter(this) }

    /**
     * createTime (epoch ms, as text) of each plotted point, by chart: 1 cumulative rate,
     * 2 cumulative income, 3 daily income, 4 total asset.
     */
    internal val xList1 = ArrayList<String>()
    internal val xList2 = ArrayList<String>()
    internal val xList3 = ArrayList<String>()
    internal val xList4 = ArrayList<String>()

    private var analysis: AssetAnalysisResponse? = null
    private var asset: AssetResponse.DataBean? = null
    /**
     * Holds a tab code from the companion (0, 1 or 2), not a day count; showCharts maps it to 7,
     * 30 or 90 points.
     */
    private var day = SEVEN_DAY
    /**
     * When false, every amount and rate renders as four asterisks.
     */
    private var isOpenEye = true

    override fun initView() {
        bind.headView.init("", getDefaultTitleColor(), getDefaultBackIcon(), R.drawable.share)
        // Saved as 1 or 0 under asset_eye and shown by default; a selected eye icon means the
        // values are hidden.
        isOpenEye = getSpInt("asset_eye", 1) == 1
        bind.ivEye.isSelected = !isOpenEye
        initLineChart(bind.lineChart1, LineChart1ValueFormatter()) { LineChart1ValueSelectedListener(it, this) }
        initLineChart(bind.lineChart2, LineChart2ValueFormatter()) { LineChart2ValueSelectedListener(it, this) }
        initLineChart(bind.lineChart3, LineChart3ValueFormatter()) { LineChart3ValueSelectedListener(it, this) }
        // The bar chart takes the same setup, since BarLineChartBase covers both chart kinds.
        initLineChart(bind.barChart, BarChartValueFormatter()) { BarChartValueSelectedListener(it, this) }
        bind.pieChart.apply {
            legend.isEnabled = false
            description.isEnabled = false
            setDrawEntryLabels(false)
            setTouchEnabled(false)
            // In the chart library, holeRadius is a percentage of the pie radius, which draws the
            // pie as a ring.
            holeRadius = 70f
        }
    }

    private fun initLineChart(
        chart: BarLineChartBase<*>,
        formatter: ValueFormatter,
        listener: (CustomMarkerView) -> OnChartValueSelectedListener
    ) {
        chart.apply {
            legend.isEnabled = false
            description.isEnabled = false
            setScaleEnabled(false)
            setNoDataText(getString(R.string.no_data))
            // The x axis is hidden: points are plotted at indexes 0..n-1, and their times live in
            // the x-lists.
            xAxis.isEnabled = false
            axisRight.isEnabled = false
            axisLeft.textColor = getColor(R.color.df_808080)
            axisLeft.valueFormatter = formatter
            val markerView = CustomMarkerView(context, R.layout.layout_market_view).apply { setChartView(chart) }
            marker = markerView
            // The listener is built around this chart's marker view, so a selection can update
            // that marker.
            setOnChartValueSelectedListener(listener(markerView))
        }
    }

    override fun initData() {
        analysisPresenter.getAssetAnalysis()
        assetPresenter.getAsset()
    }

    override fun initListener() {
        bind.apply {
            tvSevenDay.setOnClickListener { onDayClick(SEVEN_DAY) }
            tvThirtyDay.setOnClickListener { onDayClick(THIRTY_DAY) }
            tvNinetyDay.setOnClickListener { onDayClick(NINETY_DAY) }
            // A new LongRef is made here and used only by this one listener.
            tvToEarnCoin.setOnClickListener(DebounceClickListener(Ref.LongRef(), this@AssetAnalysisActivity))
            ivEye.setOnClickListener {
                // Toggling persists the choice and redraws both text and charts from the cached
                // responses.
                isOpenEye = !isOpenEye
                ivEye.isSelected = !isOpenEye
                saveSpInt("asset_eye", if (isOpenEye) 1 else 0)
                showAsset()
                showCharts()
            }
            headView.setOnClick {
                // Back finishes the page; the image button opens the share sheet only when both
                // replies are cached.
                if (it == HeadView.CLICK_BACK) finish()
                // The share sheet needs both responses.
                if (it == HeadView.CLICK_IMAGE && analysis != null && asset != null) {
                    XPopup.Builder(this@AssetAnalysisActivity).asCustom(
                        PopupShareAssetAnalysis(this@AssetAnalysisActivity)
                            .setAssetAnalysisResponse(analysis!!).setAssetResponse(asset!!)
                    ).show()
                }
            }
        }
    }

    private fun onDayClick(value: Int) {
        // Tapping the current tab does nothing. Otherwise the old tab turns grey, then the new tab
        // turns orange, then the charts redraw.
        if (value == day) return
        dayView(day).apply {
            setTextColor(getColor(R.color.df_808080))
            // The unselected background follows day or night mode.
            background = generateBackground(5.getPx(), getColor(if (isDay()) R.color.df_EDEDED else R.color.df_333333))
        }
        day = value
        dayView(day).apply {
            setTextColor(Color.WHITE)
            background = generateBackground(5.getPx(), getColor(R.color.df_FF6A1B))
        }
        showCharts()
    }

    /**
     * Any code other than seven or thirty falls to the ninety-day view.
     */
    private fun dayView(value: Int): TextView = when (value) {
        SEVEN_DAY -> bind.tvSevenDay
        THIRTY_DAY -> bind.tvThirtyDay
        else -> bind.tvNinetyDay
    }

    override fun getAccount() = "1"

    override fun getAssetSuccess(assetResponse: AssetResponse) {
        // Only the text views depend on asset; the charts come from analysis alone.
        asset = assetResponse.data
        showAsset()
    }

    override fun getAssetFailure(msg: String) {
        showMessagePopup(msg)
    }

    override fun getAssetAnalysisSuccess(assetAnalysisResponse: AssetAnalysisResponse) {
        // Analysis feeds both the period summaries in showAsset and the charts.
        analysis = assetAnalysisResponse
        showAsset()
        showCharts()
    }

    override fun getAssetAnalysisFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * Amounts go through CurrencyUtil.convertByUnit before the unit is appended.
     */
    private fun money(value: BigDecimal) = if (isOpenEye) CurrencyUtil.convertByUnit(value).appendUnit() else "****"

    /**
     * The stored fraction is multiplied by 100, so 0.0523 becomes 5.23 before
     * downStripZeroString(2) formats it.
     */
    private fun rate(value: BigDecimal) = if (isOpenEye) "${value.multiply(HUNDRED).downStripZeroString(2)}%" else "****"

    private fun TextView.showSigned(text: String, value: BigDecimal) {
        this.text = text
        // Zero counts as down and gets the down colour.
        setTextColor(if (value > BigDecimal.ZERO) getUpColor() else getDownColor())
    }

    private fun showAsset() {
        bind.apply {
            asset?.let { data ->
                tvTotalAsset.text = money(data.total.cnyPrice)
                tvPieChartTotalAsset.text = money(data.total.cnyPrice)
                tvYesterdayIncome.showSigned(money(data.propertyChange.qty), data.propertyChange.qty)
                tvYesterdayRate.showSigned(rate(data.propertyChange.rate), data.propertyChange.rate)
                showDistribution(data)
            }
            // Entries 0, 1 and 2 fill the 7, 30 and 90 day rows; missing entries leave those views
            // as they were.
            analysis?.data?.countUserCoinChange?.let { change ->
                listOf(
                    tvSevenDayIncome to tvSevenDayRate,
                    tvThirtyDayIncome to tvThirtyDayRate,
                    tvNinetyDayIncome to tvNinetyDayRate
                ).forEachIndexed { index, (income, rate) ->
                    change.getOrNull(index)?.let {
                        income.showSigned(money(it.qty), it.qty)
                        rate.showSigned(rate(it.rate), it.rate)
                    }
                }
            }
        }
    }

    /**
     * The three largest holdings by value, then the rest as "other".
     */
    private fun showDistribution(data: AssetResponse.DataBean) {
        // Coins with zero or negative value are dropped; the copy into an ArrayList lets
        // Collections.sort reorder it in place.
        val coins = ArrayList(data.coinList.filter { it.cnyPrice > BigDecimal.ZERO })
        Collections.sort(coins, CoinCnyPriceComparator<AssetResponse.DataBean.CoinListBean>())
        // The total covers only the kept coins, so the shares below add up to about 100%.
        val total = coins.fold(BigDecimal.ZERO) { sum, coin -> sum + coin.cnyPrice }
        val rows = listOf(
            Triple(bind.tvCoinName1, bind.tvBalance1, bind.tvProportion1) to bind.progressBar1,
            Triple(bind.tvCoinName2, bind.tvBalance2, bind.tvProportion2) to bind.progressBar2,
            Triple(bind.tvCoinName3, bind.tvBalance3, bind.tvProportion3) to bind.progressBar3
        )
        val entries = ArrayList<PieEntry>()
        // Rows without a coin show "--" and 0%.
        rows.forEachIndexed { index, (texts, bar) ->
            val coin = coins.getOrNull(index)
            texts.first.text = coin?.shortName ?: "--"
            texts.second.text = if (coin == null) "--" else money(coin.cnyPrice)
            showProportion(texts.third, bar, coin?.cnyPrice ?: BigDecimal.ZERO, total)
            coin?.let { entries.add(PieEntry(it.cnyPrice.toFloat(), it.shortName)) }
        }
        // Example: coin values of 50, 30, 15 and 5 give a total of 100, rows at 50%, 30% and 15%,
        // and other 5 at 5%.
        val other = coins.drop(rows.size).fold(BigDecimal.ZERO) { sum, coin -> sum + coin.cnyPrice }
        bind.tvOtherBalance.text = money(other)
        showProportion(bind.tvOtherProportion, bind.progressBarOther, other, total)
        // The other slice is added only when positive, so the pie has between 0 and 4 entries.
        if (other > BigDecimal.ZERO) entries.add(PieEntry(other.toFloat(), ""))
        val colors = listOf(getColor(R.color.df_FF6A1B), getUpColor(), getDownColor(), getColor(R.color.df_808080))
        bind.pieChart.data = PieData(PieDataSet(entries, "").apply {
            setDrawValues(false)
            // Colours go in order: orange, up, down, grey, trimmed to the entry count.
            setColors(colors.take(entries.size))
        })
        bind.pieChart.invalidate()
    }

    private fun showProportion(text: TextView, bar: ProgressBar, value: BigDecimal, total: BigDecimal) {
        // The share is truncated to four decimals, so 1/3 becomes 0.3333, shown as 33.33%; a zero
        // total shows 0.
        val ratio = if (total > BigDecimal.ZERO) value.divide(total, 4, RoundingMode.DOWN) else BigDecimal.ZERO
        text.text = "${ratio.multiply(HUNDRED).downStripZeroString(2)}%"
        // toInt truncates, so 33.33 fills the bar to 33.
        bar.progress = ratio.multiply(HUNDRED).toInt()
    }

    private fun showCharts() {
        // Nothing is drawn until the analysis reply is cached.
        val all = analysis?.data?.dataList ?: return
        val count = when (day) {
            SEVEN_DAY -> 7
            THIRTY_DAY -> 30
            else -> 90
        }
        // Keeps the last 7, 30 or 90 points, or all of them when the list is shorter.
        val list = all.takeLast(count)
        val times = list.map { it.createTime.toString() }
        // All four charts plot the same points, so each x-list gets the same times and an index
        // maps to one time in any chart.
        listOf(xList1, xList2, xList3, xList4).forEach {
            it.clear()
            it.addAll(times)
        }
        showLine(bind.lineChart1, list.map { it.rateCount })
        showLine(bind.lineChart2, list.map { it.qtyCount })
        showLine(bind.lineChart3, list.map { it.propertyQty })
        val bars = list.mapIndexed { index, item -> BarEntry(index.toFloat(), item.qty.toFloat()) }
        bind.barChart.data = BarData(BarDataSet(bars, "").apply {
            setDrawValues(false)
            // Each bar is coloured by the sign of its own daily income.
            colors = list.map { if (it.qty > BigDecimal.ZERO) getUpColor() else getDownColor() }
        })
        bind.barChart.invalidate()
        // The summary figures come from the last point of the window; an empty window leaves them
        // untouched.
        list.lastOrNull()?.let {
            bind.tvTotalRate.showSigned(rate(it.rateCount), it.rateCount)
            bind.tvTotalIncome.showSigned(money(it.qtyCount), it.qtyCount)
            bind.tvCurrentDayIncome.showSigned(money(it.qty), it.qty)
            bind.tvAssetTrendTotalAsset.text = money(it.propertyQty)
        }
    }

    private fun showLine(chart: LineChart, values: List<BigDecimal>) {
        val entries = values.mapIndexed { index, value -> Entry(index.toFloat(), value.toFloat()) }
        // Clears the old data first, so the previous window's entries are dropped.
        chart.clear()
        chart.data = LineData(LineDataSet(entries, "").apply {
            // The line colour follows the sign of its last value; an empty list counts as zero,
            // which shows the down colour.
            color = if ((values.lastOrNull() ?: BigDecimal.ZERO) > BigDecimal.ZERO) getUpColor() else getDownColor()
            setDrawCircles(false)
            setDrawValues(false)
        })
        chart.invalidate()
    }

    companion object {
        /**
         * These are tab codes stored in day, not day counts.
         */
        private const val SEVEN_DAY = 0
        private const val THIRTY_DAY = 1
        private const val NINETY_DAY = 2
    }
}

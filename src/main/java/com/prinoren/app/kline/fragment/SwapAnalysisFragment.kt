/*
 * Shows a swap analysis for one token: a line chart of buying and selling addresses, a line chart
 * of pool volumes, and a pie chart with text rows for buy and sell flow split by large, middle and
 * small size. The chain and contract come in through the arguments bundle written by
 * createInstance and are handed out through getChain and getContract. initView styles the three
 * charts, and initData asks the presenter for data. The presenter answers through
 * getAnalysisDataSuccess, which passes each section to its own show method, or through
 * getAnalysisDataFailure. Every method that renders first takes a local copy of bind and returns
 * if it is null.
 */
package com.prinoren.app.kline.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.blankj.utilcode.util.TimeUtils
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentSwapAnalysisBinding
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.kline.custom.CustomPieChartRenderer
import com.prinoren.app.kline.entity.FlowAnalysis
import com.prinoren.app.kline.entity.SwapAnalysisResponse
import com.prinoren.app.kline.presenter.SwapAnalysisPresenter
import com.prinoren.app.kline.view.ISwapAnalysisView

import java.math.BigDecimal

class SwapAnalysisFragment : BaseBindFragment(), ISwapAnalysisView {

    /**
     * Set in initBinding and cleared in onDestroy. Render methods copy it into a local val, so a
     * response that arrives after destroy changes nothing.
     */
    private var bind: FragmentSwapAnalysisBinding? = null

    /**
     * Created on first use, which is initData. It receives this fragment as its view.
     */
    private val analysisPresenter: SwapAnalysisPresenter by lazy { SwapAnalysisPresenter(this) }

    /**
     * Reads the key written by createInstance. With no arguments or no key the value is an empty
     * string, not null.
     */
    private val chainName: String by lazy { arguments?.getString("swap_chain") ?: "" }

    private val tokenContract: String by lazy { arguments?.getString("swap_contract") ?: "" }

    /**
     * Buy is drawn in this color and sell in sellColor across both line charts, the flow texts and
     * the net-flow sign. requireActivity throws if the fragment is not attached the first time
     * either value is read.
     */
    private val buyColor: Int by lazy { requireActivity().getColor(R.color.df_E35461) }

    private val sellColor: Int by lazy { requireActivity().getColor(R.color.df_5EBA89) }

    override fun initBinding() {
        bind = FragmentSwapAnalysisBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? = bind?.root

    /**
     * Only configures how the charts look. Data is attached later by the show methods when the
     * presenter responds.
     */
    override fun initView() {
        initFlowChart()
        initPoolChartView()
        initAddressChartView()
    }

    /**
     * Values are drawn as raw rates, not percentages, and entry labels are off because each slice
     * label is drawn outside the slice by the value formatter set in showFlowLayout. The 40
     * offsets on every side leave room for those outside labels.
     */
    private fun initFlowChart() {
        bind?.flowChart?.apply {
            setNoDataText(getString(R.string.no_data))
            isRotationEnabled = false
            isDrawHoleEnabled = true
            holeRadius = 30f
            isHighlightPerTapEnabled = true
            setUsePercentValues(false)
            setDrawEntryLabels(false)
            description.isEnabled = false
            legend.isEnabled = false
            setExtraOffsets(40f, 40f, 40f, 40f)
            renderer = CustomPieChartRenderer(this, animator, viewPortHandler)
        }
    }

    /**
     * X values are list indexes that showAddressLayout maps to times. setLabelCount with force
     * true draws exactly 8 evenly spaced x labels, and the y axis starts at 0. The grid color is
     * changed only when isDay() is false.
     */
    private fun initAddressChartView() {
        val context = context ?: return
        bind?.addressChart?.apply {
            setTouchEnabled(false)
            setScaleEnabled(false)
            legend.isEnabled = false
            description.isEnabled = false
            setDragEnabled(true)
            setNoDataText(context.getString(R.string.no_data))
            animateX(300)
            xAxis.textColor = getDefaultTitleColor()
            xAxis.axisLineColor =
                context.getColor(if (isDay()) R.color.df_1A000000 else R.color.df_1AFFFFFF)
            xAxis.setLabelCount(8, true)
            xAxis.setDrawGridLines(false)
            xAxis.setAvoidFirstLastClipping(true)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            axisRight.isEnabled = false
            axisLeft.textColor = getDefaultTitleColor()
            axisLeft.axisLineColor = if (isDay()) Color.WHITE else context.getColor(R.color.df_171717)
            if (!isDay()) {
                axisLeft.gridColor = context.getColor(R.color.df_333333)
            }
            axisLeft.setDrawZeroLine(false)
            axisLeft.axisMinimum = 0f
        }
    }

    /**
     * Same styling as initAddressChartView, line for line, so the two line charts look alike. A
     * change to one usually belongs in both.
     */
    private fun initPoolChartView() {
        val context = context ?: return
        bind?.poolChart?.apply {
            setTouchEnabled(false)
            setScaleEnabled(false)
            setNoDataText(context.getString(R.string.no_data))
            animateX(300)
            legend.isEnabled = false
            description.isEnabled = false
            setDragEnabled(true)
            xAxis.textColor = getDefaultTitleColor()
            xAxis.axisLineColor =
                context.getColor(if (isDay()) R.color.df_1A000000 else R.color.df_1AFFFFFF)
            xAxis.setLabelCount(8, true)
            xAxis.setDrawGridLines(false)
            xAxis.setAvoidFirstLastClipping(true)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            axisRight.isEnabled = false
            axisLeft.textColor = getDefaultTitleColor()
            axisLeft.axisLineColor = if (isDay()) Color.WHITE else context.getColor(R.color.df_171717)
            if (!isDay()) {
                axisLeft.gridColor = context.getColor(R.color.df_333333)
            }
            axisLeft.setDrawZeroLine(false)
            axisLeft.axisMinimum = 0f
        }
    }

    override fun initData() {
        analysisPresenter.getSwapAnalysis()
    }

    override fun onResume() {
        super.onResume()
        // Asks the root view to measure and lay out again each time the fragment resumes.
        bind?.root?.requestLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy. Any later render call returns at its null check.
        bind = null
    }

    override fun getChain(): String {
        return chainName
    }

    override fun getContract(): String {
        return tokenContract
    }

    /**
     * Address, flow and pool sections are handled in that order. A null address or pool section
     * leaves that chart as it was. A null trade section hides the pie chart, though its text rows
     * keep their old values.
     */
    override fun getAnalysisDataSuccess(response: SwapAnalysisResponse) {
        val bind = this.bind ?: return
        val data = response.data
        data.getStatAddress?.let {
            showAddressLayout(it.data)
        }
        val statTrade = data.getStatTrade
        if (statTrade == null) {
            bind.flowChart.visibility = View.GONE
        } else {
            showFlowLayout(statTrade.data)
        }
        data.getPoolData?.let {
            showPoolLayout(it.data)
        }
    }

    private fun showPoolLayout(data: SwapAnalysisResponse.SwapAnalysisData.PoolAnalysisData.PoolData) {
        val bind = this.bind ?: return
        // x is an entry index, truncated by toInt, and ts is multiplied by 1000 from seconds to
        // milliseconds before being printed as HH:mm. The formatter keeps this call's data, so
        // each response replaces it.
        bind.poolChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return TimeUtils.millis2String(data.list[value.toInt()].ts * 1000, "HH:mm")
            }
        }
        val buyEntrys = ArrayList<Entry>()
        val sellEntrys = ArrayList<Entry>()
        // Both series use the same index as x, so buy and sell points for one list element line up
        // vertically.
        data.list.forEachIndexed { index, it ->
            buyEntrys.add(Entry(index.toFloat(), it.buyVolume))
            sellEntrys.add(Entry(index.toFloat(), it.sellVolume))
        }
        val buySet = LineDataSet(buyEntrys, "")
        buySet.color = buyColor
        buySet.setDrawCircles(false)
        buySet.setDrawCircleHole(false)
        buySet.setDrawValues(false)
        // Curved lines with no circles and no value text. The address chart uses HORIZONTAL_BEZIER
        // instead.
        buySet.mode = LineDataSet.Mode.CUBIC_BEZIER
        val sellSet = LineDataSet(sellEntrys, "")
        sellSet.color = sellColor
        sellSet.setDrawCircles(false)
        sellSet.setDrawCircleHole(false)
        sellSet.setDrawValues(false)
        sellSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        bind.poolChart.data = LineData(buySet, sellSet)

        // Builds "label: value", where only the total is bold and in the title color.
        bind.tvAddCount.text = SimplifySpanBuild(getString(R.string.swap_add_count))
            .append(": ")
            .append(
                SpecialTextUnit(data.allBuyVol)
                    .setTextColor(getDefaultTitleColor())
                    .setTextStyle(Typeface.BOLD)
            ).build()
        bind.tvRemoveCount.text = SimplifySpanBuild(getString(R.string.swap_remove_count))
            .append(": ")
            .append(
                SpecialTextUnit(data.allSellVol)
                    .setTextColor(getDefaultTitleColor())
                    .setTextStyle(Typeface.BOLD)
            ).build()
    }

    private fun showFlowLayout(data: FlowAnalysis) {
        val context = context ?: return
        val bind = this.bind ?: return
        // Each weight is the sum of three rate strings. For example, buy rates 10, 20 and 30 give
        // 60, and sell rates 15, 15 and 10 give 40, so add_view and remove_view split their width
        // 60:40. A rate of "NaN" parses to NaN and makes its sum NaN.
        val buyWeight = data.buyLargeRate.toFloat() + data.buyMiddleRate.toFloat() + data.buySmallRate.toFloat()
        val sellWeight = data.sellLargeRate.toFloat() + data.sellMiddleRate.toFloat() + data.sellSmallRate.toFloat()
        // Cloning the root's current constraints first means applyTo changes only the two weights
        // and keeps every other constraint.
        ConstraintSet().apply {
            clone(bind.root)
            setHorizontalWeight(R.id.add_view, buyWeight)
            setHorizontalWeight(R.id.remove_view, sellWeight)
            applyTo(bind.root)
        }
        // A NaN sum hides the pie chart. The text rows below are filled either way.
        if (buyWeight.isNaN() || sellWeight.isNaN()) {
            bind.flowChart.visibility = View.GONE
        } else {
            val colors = ArrayList<Int>()
            val entries = ArrayList<PieEntry>()
            // Slices with a zero rate are left out, and a color is added only together with its
            // entry, so colors[i] always belongs to entries[i]. The order is sell large, middle
            // and small, then buy large, middle and small.
            if (data.sellLargeRate.toFloat() != 0f) {
                entries.add(PieEntry(data.sellLargeRate.toFloat(), "${data.sellLargeRate}% ${context.getString(R.string.swap_large_sell)}"))
                colors.add(context.getColor(R.color.df_0EC89C))
            }
            if (data.sellMiddleRate.toFloat() != 0f) {
                entries.add(PieEntry(data.sellMiddleRate.toFloat(), "${data.sellMiddleRate}% ${context.getString(R.string.swap_middle_sell)}"))
                colors.add(context.getColor(R.color.df_82D8BB))
            }
            if (data.sellSmallRate.toFloat() != 0f) {
                entries.add(PieEntry(data.sellSmallRate.toFloat(), "${data.sellSmallRate}% ${context.getString(R.string.swap_small_sell)}"))
                colors.add(context.getColor(R.color.df_C9EEE3))
            }
            if (data.buyLargeRate.toFloat() != 0f) {
                entries.add(PieEntry(data.buyLargeRate.toFloat(), "${data.buyLargeRate}% ${context.getString(R.string.swap_large_buy)}"))
                colors.add(context.getColor(R.color.df_F46463))
            }
            if (data.buyMiddleRate.toFloat() != 0f) {
                entries.add(PieEntry(data.buyMiddleRate.toFloat(), "${data.buyMiddleRate}% ${context.getString(R.string.swap_middle_buy)}"))
                colors.add(context.getColor(R.color.df_F89795))
            }
            if (data.buySmallRate.toFloat() != 0f) {
                entries.add(PieEntry(data.buySmallRate.toFloat(), "${data.buySmallRate}% ${context.getString(R.string.swap_small_buy)}"))
                colors.add(context.getColor(R.color.df_FED2D3))
            }
            // Values sit outside their slices, joined by value lines colored like the slice. With
            // drawing of entry labels turned off, these outside values are the only slice text.
            val dataSet = PieDataSet(entries, "").apply {
                this.colors = colors
                valueLinePart1Length = 0.8f
                isUsingSliceColorAsValueLineColor = true
                setDrawValues(true)
                valueTextSize = 10f
                yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                valueTextColor = getDefaultTitleColor()
                valueFormatter = object : ValueFormatter() {
                    // Every entry built above has a label, so the label is used, and
                    // getFormattedValue is only a fallback.
                    override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
                        return pieEntry?.label ?: getFormattedValue(value)
                    }

                    override fun getFormattedValue(value: Float): String {
                        // Used when a slice carries no label of its own: the label is found by
                        // comparing its value with each rate, and the first match in this order
                        // wins.
                        return when {
                            value == data.sellLargeRate.toFloat() -> {
                                "${data.sellLargeRate}% ${context.getString(R.string.swap_large_sell)}"
                            }
                            value == data.sellMiddleRate.toFloat() -> {
                                "${data.sellMiddleRate}% ${context.getString(R.string.swap_middle_sell)}"
                            }
                            value == data.sellSmallRate.toFloat() -> {
                                "${data.sellSmallRate}% ${context.getString(R.string.swap_small_sell)}"
                            }
                            value == data.buyLargeRate.toFloat() -> {
                                "${data.buyLargeRate}% ${context.getString(R.string.swap_large_buy)}"
                            }
                            value == data.buyMiddleRate.toFloat() -> {
                                "${data.buyMiddleRate}% ${context.getString(R.string.swap_middle_buy)}"
                            }
                            value == data.buySmallRate.toFloat() -> {
                                "${data.buySmallRate}% ${context.getString(R.string.swap_small_buy)}"
                            }
                            else -> ""
                        }
                    }
                }
            }
            bind.flowChart.data = PieData(dataSet)
        }
        // The totals are appended to the prefix strings exactly as received, with no parsing.
        bind.tvAdd.text = context.getString(R.string.swap_analysis_add) + data.allBuy
        bind.tvRemove.text = context.getString(R.string.swap_analysis_remove) + data.allSell
        // Each size row shows the buy and sell amount with its rate, then net flow as buy minus
        // sell. The net is colored buy when it is zero or more and sell when it is negative.
        bind.tvLargeBuyProportion.text = getFlowText(data.allBuyLarge, data.buyLargeRate, buyColor)
        bind.tvLargeSellProportion.text = getFlowText(data.allSellLarge, data.sellLargeRate, sellColor)
        val largeFlow = getFlow(data.allBuyLarge, data.allSellLarge)
        bind.tvLargeFlow.text = downStripZeroString(largeFlow, 2)
        // A parse failure in getFlow yields zero, so that row is shown in the buy color.
        bind.tvLargeFlow.setTextColor(if (largeFlow >= BigDecimal.ZERO) buyColor else sellColor)
        bind.tvMiddleBuyProportion.text = getFlowText(data.allBuyMiddle, data.buyMiddleRate, buyColor)
        bind.tvMiddleSellProportion.text = getFlowText(data.allSellMiddle, data.sellMiddleRate, sellColor)
        val mediumFlow = getFlow(data.allBuyMiddle, data.allSellMiddle)
        bind.tvMiddleFlow.text = downStripZeroString(mediumFlow, 2)
        bind.tvMiddleFlow.setTextColor(if (mediumFlow >= BigDecimal.ZERO) buyColor else sellColor)
        bind.tvSmallBuyProportion.text = getFlowText(data.allBuySmall, data.buySmallRate, buyColor)
        bind.tvSmallSellProportion.text = getFlowText(data.allSellSmall, data.sellSmallRate, sellColor)
        val smallFlow = getFlow(data.allBuySmall, data.allSellSmall)
        bind.tvSmallFlow.text = downStripZeroString(smallFlow, 2)
        bind.tvSmallFlow.setTextColor(if (smallFlow >= BigDecimal.ZERO) buyColor else sellColor)
    }

    /**
     * Drops the first character, strips commas and subtracts. For example, "$1,200.50" and "$800"
     * give 1200.50 minus 800, which is 400.50. An empty string, which makes substring throw, or an
     * unparsable number both return zero.
     */
    private fun getFlow(buyFlow: String, sellFlow: String): BigDecimal {
        return try {
            val buy = BigDecimal(buyFlow.substring(1).replace(",", ""))
            val sell = BigDecimal(sellFlow.substring(1).replace(",", ""))
            buy.subtract(sell)
        } catch (e: Exception) {
            BigDecimal.ZERO
        }
    }

    /**
     * The amount, without its first character, is colored, and " rate%" follows uncolored. For
     * example, amount "$500" and rate "12.5" give "500 12.5%". The amount must have at least one
     * character or substring throws, and nothing here catches that.
     */
    private fun getFlowText(amount: String, rate: String, color: Int): SpannableStringBuilder {
        return SimplifySpanBuild()
            .append(
                SpecialTextUnit(amount.substring(1))
                    .setTextColor(color)
            ).append(" $rate%")
            .build()
    }

    private fun showAddressLayout(data: SwapAnalysisResponse.SwapAnalysisData.AddressAnalysisData.AddressData) {
        val bind = this.bind ?: return
        // Maps an index back to the element's ts, as showPoolLayout does.
        bind.addressChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return TimeUtils.millis2String(data.list[value.toInt()].ts * 1000, "HH:mm")
            }
        }
        // isContainFloat is sticky for this formatter instance. Once any label is non-integral,
        // every later label is shown with its decimal part. For labels 0, 0.5 and 1.0 requested
        // in that order, this gives "0", "0.5", "1.0". A new formatter, and so a reset flag, is
        // created on each showAddressLayout call.
        bind.addressChart.axisLeft.valueFormatter = object : ValueFormatter() {
            // Belongs to this formatter instance only. A new instance is made on each
            // showAddressLayout call, so the flag starts false again.
            var isContainFloat = false
            override fun getFormattedValue(value: Float): String {
                return when {
                    isContainFloat -> {
                        value.toString()
                    }
                    value.toInt().toFloat() == value -> {
                        value.toInt().toString()
                    }
                    else -> {
                        isContainFloat = true
                        value.toString()
                    }
                }
            }
        }
        val buyEntrys = ArrayList<Entry>()
        val sellEntrys = ArrayList<Entry>()
        // The buy and sell values of each element become y values at the element's index,
        // converted with toFloat.
        data.list.forEachIndexed { index, it ->
            buyEntrys.add(Entry(index.toFloat(), it.buy.toFloat()))
            sellEntrys.add(Entry(index.toFloat(), it.sell.toFloat()))
        }
        val buySet = LineDataSet(buyEntrys, "")
        buySet.color = buyColor
        buySet.setDrawCircles(false)
        buySet.setDrawCircleHole(false)
        buySet.setDrawValues(false)
        buySet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        val sellSet = LineDataSet(sellEntrys, "")
        sellSet.color = sellColor
        sellSet.setDrawCircles(false)
        sellSet.setDrawCircleHole(false)
        sellSet.setDrawValues(false)
        sellSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        // Assigning data replaces both series from any earlier response.
        bind.addressChart.data = LineData(buySet, sellSet)

        // Same "label: value" layout as the pool totals, with the buy and sell address totals in
        // bold.
        bind.tvBuyAddressCount.text = SimplifySpanBuild(getString(R.string.swap_buy_address_count))
            .append(": ")
            .append(
                SpecialTextUnit(data.allBuy)
                    .setTextColor(getDefaultTitleColor())
                    .setTextStyle(Typeface.BOLD)
            ).build()
        bind.tvSellAddressCount.text = SimplifySpanBuild(getString(R.string.swap_sell_address_count))
            .append(": ")
            .append(
                SpecialTextUnit(data.allSell)
                    .setTextColor(getDefaultTitleColor())
                    .setTextStyle(Typeface.BOLD)
            ).build()
    }

    override fun getAnalysisDataFailure(msg: String) {
        // Only shows the message. The charts and texts keep whatever they showed before.
        showMessagePopup(msg)
    }

    companion object {

        /**
         * The bundle keys must match the ones read by chainName and tokenContract, or both read as
         * empty strings.
         */
        fun createInstance(chain: String, contract: String): SwapAnalysisFragment {
            return SwapAnalysisFragment().apply {
                arguments = bundleOf("swap_chain" to chain, "swap_contract" to contract)
            }
        }

    }

}

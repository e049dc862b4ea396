/*
 * Shows two line charts for a financial product: a history chart of reward rates, displayed
 * annualized, and a cumulative income chart. The product detail comes in through the fragment
 * arguments. initData fills three parallel lists per chart: chart entries, X timestamps and Y
 * rates. It then passes the entries to setLineData. initChart sets up the axes, value formatters,
 * markers and selection listeners, and the x-axis formatters and selection listeners look up
 * timestamps in the X lists by entry index, so each X list must stay aligned with its entry list.
 * Choosing a radio button reloads only the history chart through getRewardKline. All view access
 * goes through the nullable bind, which onDestroy clears.
 */
package com.prinoren.app.financial.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.RadioButton
import com.github.fujianlian.klinechart.utils.DateUtil.DateFormat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.noober.background.view.BLLinearLayout
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.customView.CustomMarkerView
import com.prinoren.app.customView.LineChartInScroll
import com.prinoren.app.databinding.FragmentProductBinding
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.downString
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.toObject
import com.prinoren.app.financial.response.FinancialDetailResponse
import com.prinoren.app.financial.response.RewardKlineResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.math.BigDecimal
import java.util.Date

class ProductFragment : BaseBindFragment() {

    /**
     * Created in initBinding and set to null in onDestroy; every use goes through bind?, so a late
     * network callback after onDestroy does nothing.
     */
    private var bind: FragmentProductBinding? = null
    /**
     * Each entry's x is its position in this list, so incomeXList[i] holds the creation time, as
     * epoch milliseconds in a string, of entry i.
     */
    private val incomeList = arrayListOf<Entry>()
    private val incomeXList = arrayListOf<String>()
    private val incomeYList = arrayListOf<Float>()
    /**
     * Same layout as the income lists: historyList[i].x == i and historyXList[i] is that point's
     * creation time; getRewardKline clears and refills these three together.
     */
    private val historyList = arrayListOf<Entry>()
    private val historyXList = arrayListOf<String>()
    private val historyYList = arrayListOf<Float>()
    /**
     * Empty until initData copies the project type here; getRewardKline sends it as the "type"
     * parameter, so a reload before initData sends an empty type.
     */
    private var type = ""

    override fun initBinding() {
        bind = FragmentProductBinding.inflate(layoutInflater)
    }

    override fun getRoot(): BLLinearLayout? {
        return bind?.root
    }

    override fun initView() {
        initChart()
    }

    override fun initData() {
        // The "financial_detail" argument must be present and hold a FinancialDetailResponse;
        // otherwise the !! or the cast throws.
        val data = (arguments?.getSerializable("financial_detail")!! as FinancialDetailResponse).data

        bind?.apply {
            type = data.project.type.toString()

            //历史
            val kline = data.kline
            // The header starts on the first kline point; an empty kline list throws here before
            // any chart data is set.
            tvHistoryDate.text = DateFormat.format(Date(kline[0].createTime))
            // The history rate is shown annualized: the raw rewardRate is multiplied by 12 and
            // then by HUNDRED, and downStripZeroString(2) formats it. The selection listener and
            // getRewardKline repeat the same formula.
            tvHistoryRate.text = getString(R.string.annualized) + (BigDecimal(kline[0].rewardRate).multiply(BigDecimal(12))
                .multiply(HUNDRED).downStripZeroString(2)) + "%"
            // The loop index becomes the entry x, so the x-axis formatter and the selection
            // listener can map any x back to historyXList.
            kline.forEachIndexed { index, kLine ->
                historyYList.add(kLine.rewardRate.toFloat())
                historyXList.add(kLine.createTime.toString())
                historyList.add(Entry(index.toFloat(), kLine.rewardRate.toFloat()))
            }
            setLineData(historyChart, historyList)

            //累计收益
            val countKline = data.countKline
            // As with kline, an empty countKline list throws here.
            tvIncomeDate.text = DateFormat.format(Date(countKline[0].createTime))
            // Unlike the history header, the cumulative rate is not multiplied by 12; it is only
            // scaled by HUNDRED.
            tvIncomeRate.text = getString(R.string.rate_of_return) + (BigDecimal(countKline[0].rewardRate)
                .multiply(HUNDRED).downStripZeroString(2)) + "%"
            countKline.forEachIndexed { index, countKLine ->
                incomeYList.add(countKLine.rewardRate.toFloat())
                incomeXList.add(countKLine.createTime.toString())
                incomeList.add(Entry(index.toFloat(), countKLine.rewardRate.toFloat()))
            }
            setLineData(incomeChart, incomeList)
        }
    }

    private fun initChart() {
        // When the fragment has no activity, neither chart gets configured; the markers and
        // listeners below keep this activity for getString.
        activity?.let { activity ->
            bind?.apply {
                //历史
                historyChart.apply {
                    setTouchEnabled(true)
                    // Pinch and double-tap zoom are off but dragging stays on, so the user can
                    // slide the highlight along the line.
                    setScaleEnabled(false)
                    legend.isEnabled = false
                    description.isEnabled = false
                    setDragEnabled(true)
                    setNoDataText("No Data")
                    animateX(300)

                    xAxis.apply {
                        textColor = defaultTitleColor
                        // The axis line is white when isDay() is true and df_171717 otherwise, the
                        // same pair setRadioButtonStatus uses for unselected backgrounds.
                        axisLineColor = if (isDay()) {
                            Color.WHITE
                        } else {
                            context.getColor(R.color.df_171717)
                        }
                        // With force set to true, exactly two labels are placed, spread evenly
                        // across the axis range; avoiding first/last clipping keeps them inside
                        // the chart.
                        setLabelCount(2, true)
                        setDrawGridLines(false)
                        setAvoidFirstLastClipping(true)
                        position = XAxis.XAxisPosition.BOTTOM
                        valueFormatter = object : ValueFormatter() {
                            override fun getFormattedValue(value: Float): String {
                                val intValue = value.toInt()
                                // The float x is truncated to an index, so a forced label at 3.7
                                // shows the date of point 3. An index of -1, or one past the end
                                // of historyXList, gets an empty label.
                                return if (intValue != -1 && intValue < historyXList.size) {
                                    DateFormat.format(Date(historyXList[intValue].toLong()))
                                } else {
                                    ""
                                }
                            }
                        }
                    }

                    val rightAxis = axisRight
                    val leftAxis = axisLeft
                    rightAxis.isEnabled = false
                    leftAxis.textColor = defaultTitleColor
                    // The grid colour is only changed when isDay() is false; otherwise the chart
                    // library's default grid colour stays.
                    if (!isDay()) {
                        leftAxis.gridColor = context.getColor(R.color.df_333333)
                    }
                    leftAxis.axisLineColor = if (isDay()) {
                        Color.WHITE
                    } else {
                        context.getColor(R.color.df_171717)
                    }
                    leftAxis.setDrawZeroLine(false)
                    leftAxis.valueFormatter = object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            // This tests whether the value has digits beyond the second decimal.
                            // For 0.0123, ROUND_UP gives 0.02 and ROUND_DOWN gives 0.01, and the
                            // difference equals 0.01, so the first branch rounds value×HUNDRED up.
                            // For 0.05 the difference is 0.00, so the second branch is used. For
                            // -0.0123 the difference is -0.01, which also falls to the second
                            // branch.
                            return if (BigDecimal(value.toString()).setScale(2, BigDecimal.ROUND_UP).subtract(
                                    BigDecimal(value.toString()).setScale(2, BigDecimal.ROUND_DOWN)
                                ) == BigDecimal("0.01")
                            ) {
                                BigDecimal(value.toString()).multiply(HUNDRED).setScale(2, BigDecimal.ROUND_UP)
                                    .toPlainString() + "%"
                            } else {
                                BigDecimal(value.toString()).multiply(HUNDRED)
                                    .downString(2) + "%"
                            }

                        }
                    }


                    // The marker's text comes from the refresh listener below. It shows the raw
                    // rate scaled by HUNDRED, without the ×12 that the header applies.
                    val markerView = CustomMarkerView(requireContext(), R.layout.layout_market_view)
                    markerView.setRefreshContentListener { e, h, view ->
                        e!!
                        view.text =
                            activity.getString(R.string.moonization) + (BigDecimal(e.y.toString())
                                .multiply(HUNDRED).downStripZeroString(2)) + "%"
                    }
                    // The marker needs its chart reference before being assigned, so it can
                    // position itself within the chart bounds.
                    markerView.setChartView(this)
                    marker = markerView
                    setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                        override fun onValueSelected(e: Entry?, h: Highlight?) {
                            // The marker is refreshed explicitly with the selected entry before
                            // the header texts are rewritten.
                            markerView.refreshContent(e, h)
                            e?.let {
                                // e.x is the index assigned when the entries were built, so it
                                // selects the matching timestamp in historyXList.
                                tvHistoryDate.text =
                                    DateFormat.format(Date(historyXList[e.x.toInt()].toLong()))
                                // Same annualizing formula as the initial header: rate × 12 ×
                                // HUNDRED.
                                tvHistoryRate.text =
                                    activity.getString(R.string.annualized) + (BigDecimal(e.y.toString())
                                        .multiply(BigDecimal(12))
                                        .multiply(HUNDRED).downStripZeroString(2)) + "%"
                            }
                        }

                        // Clearing the selection leaves the headers showing the last selected
                        // point.
                        override fun onNothingSelected() {

                        }
                    })
                }

                //累计收益
                incomeChart.apply {
                    // Same setup as historyChart, except that the formatters and listener read
                    // incomeXList and the texts use rate_of_return without the ×12 factor.
                    setTouchEnabled(true)
                    setScaleEnabled(false)
                    legend.isEnabled = false
                    description.isEnabled = false
                    setDragEnabled(true)
                    setNoDataText("No Data")
                    animateX(300)

                    xAxis.apply {
                        textColor = defaultTitleColor
                        axisLineColor = if (isDay()) {
                            Color.WHITE
                        } else {
                            context.getColor(R.color.df_171717)
                        }
                        setLabelCount(2, true)
                        setDrawGridLines(false)
                        setAvoidFirstLastClipping(true)
                        position = XAxis.XAxisPosition.BOTTOM
                        valueFormatter = object : ValueFormatter() {
                            override fun getFormattedValue(value: Float): String {
                                val intValue = value.toInt()
                                // Same index mapping as the history formatter, but against
                                // incomeXList.
                                return if (intValue != -1 && intValue < incomeXList.size) {
                                    DateFormat.format(Date(incomeXList[intValue].toLong()))
                                } else {
                                    ""
                                }
                            }
                        }
                    }

                    val rightAxis = axisRight
                    val leftAxis = axisLeft
                    rightAxis.isEnabled = false
                    leftAxis.textColor = defaultTitleColor
                    if (!isDay()) {
                        leftAxis.gridColor = context.getColor(R.color.df_333333)
                    }
                    leftAxis.axisLineColor = if (isDay()) {
                        Color.WHITE
                    } else {
                        context.getColor(R.color.df_171717)
                    }
                    leftAxis.setDrawZeroLine(false)
                    leftAxis.valueFormatter = object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            // Same decimal test as the history y-axis: values with more than two
                            // decimals are rounded up after scaling, and the rest go through
                            // downString(2).
                            return if (BigDecimal(value.toString()).setScale(2, BigDecimal.ROUND_UP).subtract(
                                    BigDecimal(value.toString()).setScale(2, BigDecimal.ROUND_DOWN)
                                ) == BigDecimal("0.01")
                            ) {
                                BigDecimal(value.toString()).multiply(HUNDRED).setScale(2, BigDecimal.ROUND_UP)
                                    .toPlainString() + "%"
                            } else {
                                BigDecimal(value.toString()).multiply(HUNDRED)
                                    .downString(2) + "%"
                            }

                        }
                    }


                    val markerView = CustomMarkerView(requireContext(), R.layout.layout_market_view)
                    markerView.setRefreshContentListener { e, h, view ->
                        e!!
                        // The marker text uses the same scaling as tvIncomeRate, so the marker and
                        // the header agree.
                        view.text =
                            activity.getString(R.string.rate_of_return) + (BigDecimal(e.y.toString())
                                .multiply(HUNDRED).downStripZeroString(2)) + "%"
                    }
                    markerView.setChartView(this)
                    marker = markerView
                    setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                        override fun onValueSelected(e: Entry?, h: Highlight?) {
                            markerView.refreshContent(e, h)
                            e?.let {
                                // e.x indexes incomeXList, which only initData fills; the radio
                                // buttons never change it.
                                tvIncomeDate.text =
                                    DateFormat.format(Date(incomeXList[e.x.toInt()].toLong()))
                                tvIncomeRate.text =
                                    activity.getString(R.string.rate_of_return) + (BigDecimal(e.y.toString())
                                        .multiply(HUNDRED).downStripZeroString(2)) + "%"
                            }
                        }
                        override fun onNothingSelected() {

                        }
                    })
                }
            }
        }
    }


    override fun initListener() {
        activity?.let { activity ->
            bind?.apply {
                // Each button sends its own fixed minType string to getRewardKline and then
                // restyles the four buttons.
                radioGroup.setOnCheckedChangeListener { group, checkedId ->
                    if (checkedId == R.id.rb_three_month) {
                        getRewardKline("93")
                        // The first argument gets the selected style and the other three are
                        // reset, so each branch passes the checked button first.
                        setRadioButtonStatus(rbThreeMonth, rbSixMonth, rbOneYear, rbThreeYear)
                    } else if (checkedId == R.id.rb_six_month) {
                        getRewardKline("186")
                        setRadioButtonStatus(rbSixMonth, rbThreeMonth, rbOneYear, rbThreeYear)
                    } else if (checkedId == R.id.rb_one_year) {
                        getRewardKline("372")
                        setRadioButtonStatus(rbOneYear, rbThreeMonth, rbSixMonth, rbThreeYear)
                    } else if (checkedId == R.id.rb_three_year) {
                        getRewardKline("1116")
                        setRadioButtonStatus(rbThreeYear, rbThreeMonth, rbSixMonth, rbOneYear)
                    }
                }
            }
        }
    }

    //获取历史折线图
    private fun getRewardKline(minType:String) {
        // The request is skipped when there is no activity; the listener keeps this activity for
        // its string lookups.
        activity?.let { activity ->
            val params = hashMapOf("type" to type, "minType" to minType)
            // Only type and minType are posted; the reply arrives as a raw string and is parsed in
            // onNewData.
            NetWork.postLang("/quantization/selectRewardKline",
                params,
                activity,
                object : OnBaseDataListener<String> {
                    override fun onError(code: String) {
                        // The error code string itself is shown to the user as a toast.
                        makeToast(code)
                    }

                    override fun onNewData(data: String) {
                        bind?.apply {
                            val rewardKlineResponse = data.toObject(RewardKlineResponse::class.java)
                            // All three history lists are cleared together so that the indices
                            // restart at 0 and x stays equal to the list position for the
                            // formatter and the listener.
                            historyList.clear()
                            historyYList.clear()
                            historyXList.clear()
                            rewardKlineResponse.data.forEachIndexed { index, rewardKline ->
                                if (index == 0) {
                                    tvHistoryDate.text = DateFormat.format(Date(rewardKline.createTime))
                                    tvHistoryRate.text = activity.getString(R.string.annualized) + (BigDecimal(rewardKline.rewardRate).multiply(BigDecimal(12))
                                        .multiply(HUNDRED).downStripZeroString(2)) + "%"
                                }
                                historyYList.add(rewardKline.rewardRate.toFloat())
                                historyXList.add(rewardKline.createTime.toString())
                                historyList.add(Entry(index.toFloat(), rewardKline.rewardRate.toFloat()))
                            }
                            // The history chart is rebuilt from the refilled entries; the income
                            // chart and its lists are left untouched.
                            setLineData(historyChart, historyList)
                        }
                    }
                }, RequestState.STATE_DIALOG
            )
        }

    }


    /**
     * clear() drops the previous data and highlight before the new set is attached.
     */
    private fun setLineData(chart: LineChartInScroll, dataList: ArrayList<Entry>) {
        chart.apply {
            clear()
            val lineData = LineData()
            // The empty label matches the disabled legend, so no data set name is ever displayed.
            val lineDataSet = LineDataSet(dataList, "")
            lineDataSet.apply {
                // The line and its circles are df_FF6A1B, and the fill fades from that colour to
                // df_1AFF6A1B from top to bottom.
                setCircleColor(requireContext().getColor(R.color.df_FF6A1B))
                color = requireContext().getColor(R.color.df_FF6A1B)
                setDrawCircleHole(false)
                setDrawFilled(true)
                fillDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        requireContext().getColor(R.color.df_FF6A1B),
                        requireContext().getColor(R.color.df_1AFF6A1B)
                    )
                )
                // Point values are not drawn on the line; the marker and the header texts show the
                // selected value instead.
                setDrawValues(false)
            }
            lineData.addDataSet(lineDataSet)
            data = lineData
            // Forces a redraw with the new data, since clear() left the chart empty.
            invalidate()
        }
    }

    /**
     * rb1 gets the selected colours only when isSelect is true. rb2 to rb4 always get grey text
     * and the day/night background. With isSelect false, rb1 is left as it was.
     */
    private fun setRadioButtonStatus(
        rb1: RadioButton,
        rb2: RadioButton,
        rb3: RadioButton,
        rb4: RadioButton,
        isSelect: Boolean = true
    ) {
        if (isSelect) {
            rb1.setTextColor(requireContext().getColor(R.color.df_FF6A1B))
            rb1.setBackgroundColor(requireContext().getColor(R.color.df_1AFF6A1B))
        }

        val color = if (isDay()) {
            Color.WHITE
        } else {
            requireContext().getColor(R.color.df_171717)
        }
        rb2.setTextColor(requireContext().getColor(R.color.df_808080))
        rb2.setBackgroundColor(color)
        rb3.setTextColor(requireContext().getColor(R.color.df_808080))
        rb3.setBackgroundColor(color)
        rb4.setTextColor(requireContext().getColor(R.color.df_808080))
        rb4.setBackgroundColor(color)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the binding here makes later bind?. calls, such as a network reply arriving
        // after destruction, do nothing.
        bind = null
    }

    override fun onResume() {
        super.onResume()
        // Requests a fresh layout pass for the root view each time the fragment resumes.
        bind?.root?.requestLayout()
    }

}

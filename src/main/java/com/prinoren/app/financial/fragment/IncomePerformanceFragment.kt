/*
 * Shows a financial product's rate of return over time as a line chart, plus a header with the
 * total rate and the currently selected point. initView sets up the axes, the value formatters,
 * the marker and the selection listener. initData reads a FinancialDetailResponse from the
 * arguments, fills the header and the point lists, then calls setLineData to build the drawn
 * dataset. The x-axis formatter and the listener both look up xList by an entry's x value, so each
 * entry's x must equal its index in xList.
 */
package com.prinoren.app.financial.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.github.fujianlian.klinechart.utils.DateUtil
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.customView.CustomMarkerView
import com.prinoren.app.databinding.FragmentIncomePerformanceBinding
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.downString
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.financial.response.FinancialDetailResponse
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import android.graphics.drawable.GradientDrawable

class IncomePerformanceFragment : BaseBindFragment() {
    /**
     * Set in initBinding; reading it earlier throws, as with any unset lateinit property.
     */
    lateinit var bind: FragmentIncomePerformanceBinding
    /**
     * Millisecond timestamps stored as strings, one per chart entry, in the same order as
     * chartList.
     */
    val xList = arrayListOf<String>()
    private val chartList = arrayListOf<Entry>()
    private val yList = arrayListOf<Float>()

    override fun initBinding() {
        bind = FragmentIncomePerformanceBinding.inflate(layoutInflater)
    }

    override fun getRoot(): View {
        return bind.root
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility", "StringFormatMatches")
    override fun initView() {
        bind.lineChart.run {
            setTouchEnabled(true)
            setScaleEnabled(false)
            legend.isEnabled = false
            description.isEnabled = false
            this.setDragEnabled(true)
            setNoDataText("No Data")
            animateX(300)
        }

        val xAxis = bind.lineChart.xAxis
        xAxis.setTextColor(defaultTitleColor)
        xAxis.setAxisLineColor(
            if (isDay()) {
                Color.WHITE
            } else {
                bind.lineChart.context.getColor(R.color.df_171717)
            }
        )
        // Forcing exactly two evenly spaced labels puts dates at the chart's two ends only.
        xAxis.setLabelCount(2, true)
        xAxis.setDrawGridLines(false)
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val index = value.toInt()
                // An x value with no matching timestamp gets an empty label instead of an index
                // error.
                return if (index != -1 && index < xList.size) {
                    DateUtil.DateFormat.format(Date(xList[index].toLong()))
                } else {
                    ""
                }
            }
        }
        val rightAxis = bind.lineChart.axisRight
        val yAxis = bind.lineChart.axisLeft
        rightAxis.isEnabled = false
        if (!isDay()) {
            yAxis.gridColor = bind.lineChart.context.getColor(R.color.df_333333)
        }
        yAxis.setTextColor(defaultTitleColor)
        yAxis.setAxisLineColor(if (!isDay()) bind.lineChart.context.getColor(R.color.df_171717) else Color.WHITE)
        yAxis.setDrawZeroLine(false)
        // Rates arrive as fractions and are shown as percentages.
        yAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The float goes through toString before BigDecimal so its short decimal form is
                // used, not its exact binary value. If the rate has digits past the second
                // decimal, UP and DOWN rounding differ by 0.01, or by -0.01 for negatives. For
                // example, 0.123 gives 0.13 minus 0.12, so the label is 12.300 rounded up,
                // "12.30%". Otherwise the percent goes through downString to two places.
                return if (BigDecimal(value.toString()).setScale(
                        2,
                        RoundingMode.UP
                    ).subtract(
                        BigDecimal(value.toString()).setScale(
                            2,
                            RoundingMode.DOWN
                        )
                    ) == BigDecimal("0.01") || BigDecimal(value.toString()).setScale(
                        2,
                        RoundingMode.UP
                    ).subtract(
                        BigDecimal(value.toString()).setScale(
                            2,
                            RoundingMode.DOWN
                        )
                    ) == BigDecimal("-0.01")
                )
                    (BigDecimal(value.toString()) * HUNDRED).setScale(
                        2,
                        RoundingMode.UP
                    ).toPlainString() + "%"
                else {
                    (BigDecimal(value.toString()) * HUNDRED).downString(2) + "%"
                }

            }
        }

        val markerView = CustomMarkerView(requireContext(), R.layout.layout_market_view)
        // Marker text has the same form as tvRate, so the popup and the header agree for a
        // selected point.
        markerView.setRefreshContentListener { e, highlight, textView ->
            textView.text = "${getString(R.string.rate_of_return)}${(BigDecimal(e.y.toString()) * HUNDRED).downStripZeroString(2)}%"
        }

        markerView.setChartView(bind.lineChart)
        bind.lineChart.marker = markerView

        bind.lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Refreshes the marker by hand with the selected entry before the header text is
                // updated.
                markerView.refreshContent(
                    e,
                    h
                )

                e?.let {
                    // Uses the entry's x as the index into xList, which initData guarantees by
                    // giving entry i the x value i.
                    bind.tvDate.text = DateUtil.DateFormat.format(Date(xList[e.x.toInt()].toLong()))
                    bind.tvRate.text =
                        "${getString(R.string.rate_of_return)}${
                            (BigDecimal(it.y.toString()) * HUNDRED).downStripZeroString(
                                2
                            )
                        }%"
                }
            }

            override fun onNothingSelected() {

            }

        })
    }

    @SuppressLint("StringFormatMatches")
    override fun initData() {
        // Needs a FinancialDetailResponse under this key; if the argument is absent, the cast to a
        // non-null type fails.
        val data = (arguments?.getSerializable("financial_detail") as FinancialDetailResponse).data
        bind.run {
            // Rates are stored as fractions and shown as percentages. The "+" sign and up color
            // are applied only when countRate is not negative.
            val isGain = (data.countRate * HUNDRED).signum() >= 0
            tvTotalIncomeRate.text = "${if (isGain) "+" else ""}${(data.countRate * HUNDRED).downStripZeroString(2)}%"
            tvTotalIncomeRate.setTextColor(if (isGain) requireActivity().getUpColor() else requireActivity().getDownColor())

            // Before any tap, the header shows the first point; with an empty list, tvDate and
            // tvRate keep their layout text.
            if (data.countKline.isNotEmpty()){
                tvDate.text = DateUtil.DateFormat.format(Date( data.countKline[0].createTime))
                tvRate.text = "${getString(R.string.rate_of_return)}${
                    (BigDecimal(data.countKline[0].rewardRate) * HUNDRED).downStripZeroString(2)
                }%"
            }
        }

        // The counter makes each entry's x equal its position, keeping chartList and xList
        // aligned.
        var index = 0
        data.countKline.forEach {
            yList.add(it.rewardRate.toFloat())
            xList.add(it.createTime.toString())
            chartList.add(Entry(index.toFloat(), it.rewardRate.toFloat()))
            index += 1
        }
        setLineData()
    }

    private fun setLineData() {
        // Clears any earlier data so the chart shows only the dataset built here.
        bind.lineChart.clear()
        val lineDataSet = LineDataSet(chartList, "")
        lineDataSet.setCircleColor(requireContext().getColor(R.color.df_FF6A1B))
        lineDataSet.color = requireContext().getColor(R.color.df_FF6A1B)
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.setDrawFilled(true)
        // Fills the area under the line with a top-to-bottom gradient between two colors.
        lineDataSet.fillDrawable =
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    requireContext().getColor(R.color.df_FF6A1B),
                    requireContext().getColor(R.color.df_1AFF6A1B)
                )
            )
        // Point values are hidden on the line; they show only through the marker and the header.
        lineDataSet.setDrawValues(false)
        val mChartData = LineData().apply {
            addDataSet(lineDataSet)
        }
        bind.lineChart.data = mChartData
        // Forces a redraw so the new data appears at once.
        bind.lineChart.invalidate()
    }

    override fun onResume() {
        super.onResume()
        // Asks for a fresh layout of the whole view each time the fragment resumes.
        bind.root.requestLayout()
    }
}

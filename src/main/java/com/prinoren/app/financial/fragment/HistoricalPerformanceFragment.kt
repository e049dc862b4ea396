/*
 * Draws a line chart of a financial product's reward-rate history, with the selected point's date
 * and annualized rate shown above it. initData reads a serialized FinancialDetailResponse from the
 * arguments, keeps the product type, and fills three parallel lists from its kline points before
 * setLineData draws them. Picking a period in the radio group posts the type and a day count to
 * the server, and the reply replaces the same lists and redraws. The x-axis formatter and the
 * selection listener find timestamps in xList by each entry's x value, which is its index, so the
 * lists must always be rebuilt together.
 */
package com.prinoren.app.financial.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.RadioButton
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
import com.prinoren.app.databinding.FragmentHistoricalPerformanceBinding
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.downString
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.toObject
import com.prinoren.app.financial.response.FinancialDetailResponse
import com.prinoren.app.financial.response.RewardKlineResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.math.BigDecimal
import java.util.Date

class HistoricalPerformanceFragment : BaseBindFragment() {

    lateinit var bind : FragmentHistoricalPerformanceBinding
    /**
     * Chart points whose x is the position index and whose y is the raw rate; the dataset is built
     * straight from this list.
     */
    private val chartList : ArrayList<Entry> = ArrayList()
    /**
     * Creation timestamps in epoch milliseconds, stored as strings at the same index as the
     * matching entry in chartList.
     */
    val xList : ArrayList<String> = ArrayList()
    /**
     * Rates in the same order as chartList, cleared and refilled with it.
     */
    private val yList : ArrayList<Float> = ArrayList()
    /**
     * Set from the project in initData and sent as "type" with every period request, so it stays
     * empty until initData has run.
     */
    private var type : String = ""

    override fun initBinding() {
        bind = FragmentHistoricalPerformanceBinding.inflate(layoutInflater)
    }

    override fun getRoot(): View = bind.root

    override fun initView() {
        bind.lineChart.apply {

            setTouchEnabled(true)
            setScaleEnabled(false)
            legend.isEnabled = false
            description.isEnabled = false
            isDragEnabled = true
            setNoDataText("No Data")
            animateX(300)

            xAxis.apply {
                textColor = getDefaultTitleColor()
                axisLineColor = if(isDay()) Color.WHITE else context.getColor(R.color.df_171717)
                // Forcing exactly two labels puts one at each end of the visible range.
                setLabelCount(2, true)
                setDrawGridLines(false)
                isAvoidFirstLastClipping = true
                position = XAxis.XAxisPosition.BOTTOM
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Entries use their index as x, so truncating the axis value gives the
                        // position in xList; the check returns an empty label for -1 and for
                        // positions past the end.
                        val index = value.toInt()
                        return if (index!= -1 && index < xList.size) {
                            DateUtil.DateFormat.format(Date(xList[index].toLong()))
                        } else {
                            ""
                        }
                    }
                }
            }

            axisRight.apply {
                isEnabled = false
            }

            axisLeft.apply {
                textColor = getDefaultTitleColor()
                if(!isDay()){
                    gridColor = context.getColor(R.color.df_333333)
                }
                axisLineColor = if(!isDay()) context.getColor(R.color.df_171717) else Color.WHITE
                setDrawZeroLine(false)
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Rounding up and rounding down to two places differ by 0.01 (or -0.01 for
                        // negatives) only when the value has more than two decimals; those values
                        // are shown rounded up, e.g. 0.01234 becomes 1.234 and then "1.24%".
                        return if(BigDecimal(value.toString()).setScale(2,BigDecimal.ROUND_UP)
                            .subtract(BigDecimal(value.toString())
                            .setScale(2,BigDecimal.ROUND_DOWN)) == BigDecimal("0.01")
                            || BigDecimal(value.toString()).setScale(2,BigDecimal.ROUND_UP)
                                .subtract(BigDecimal(value.toString())
                                    .setScale(2,BigDecimal.ROUND_DOWN)) == BigDecimal("-0.01")){
                            BigDecimal(value.toString()).multiply(HUNDRED).setScale(2,BigDecimal.ROUND_UP).toPlainString() + "%"
                        }else{
                            // Values with two decimals or fewer are scaled to a percentage and
                            // formatted by downString, e.g. 0.05 gives 5.
                            val percentage = BigDecimal(value.toString()).multiply(HUNDRED)
                            percentage.downString(2) + "%"
                        }
                    }
                }
            }

            // The marker text is the resource string followed by the point's y times 100,
            // formatted to two places.
            val mv = CustomMarkerView(requireContext(), R.layout.layout_market_view)
            mv.setRefreshContentListener { e, highlight, textView ->
                val text = getString(R.string.moonization) +
                        BigDecimal(e.y.toString()).multiply(HUNDRED).downStripZeroString(2) + "%"
                textView.text = text
            }
            // The marker is attached to this chart so it draws against the chart it belongs to.
            mv.chartView = this
            marker = mv

            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    // The marker content is refreshed here on each selection, then the header is
                    // updated from the same entry.
                    mv.refreshContent(e,h)
                    e?.let {
                        bind.tvDate.text = DateUtil.DateFormat.format(Date(xList[it.x.toInt()].toLong()))
                        // Annualized rate is y × 12 × 100: a y of 0.005 gives 0.005 × 12 × 100 = 6
                        // before formatting.
                        bind.tvRate.text = getString(R.string.annualized) + BigDecimal(it.y.toString()).multiply(
                            BigDecimal(12)
                        ).multiply(HUNDRED).downStripZeroString(2) + "%"
                    }
                }
                override fun onNothingSelected() {
                }

            })
        }

        bind.apply {
            // Each button asks for a day count (93, 186, 372 and 1116, i.e. 31 days times 3, 6, 12
            // and 36), and the checked button is passed first so it is highlighted while the other
            // three are reset.
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                if(checkedId == R.id.rbThreeMonth){
                    getRewardKline("93")
                    setRadioButtonStatus(true,rbThreeMonth,rbSixMonth,rbOneYear,rbThreeYear)
                }else if(checkedId == R.id.rbSixMonth){
                    getRewardKline("186")
                    setRadioButtonStatus(true,rbSixMonth,rbThreeMonth,rbOneYear,rbThreeYear)
                }else if(checkedId == R.id.rbOneYear){
                    getRewardKline("372")
                    setRadioButtonStatus(true,rbOneYear,rbThreeMonth,rbSixMonth,rbThreeYear)
                }else if(checkedId == R.id.rbThreeYear){
                    getRewardKline("1116")
                    setRadioButtonStatus(true,rbThreeYear,rbThreeMonth,rbSixMonth,rbOneYear)
                }
            }
        }
    }

    /**
     * rb1 is highlighted only when isSelect is true; rb2 to rb4 are always reset to grey text on a
     * background that follows the day or night theme.
     */
    private fun setRadioButtonStatus(
        isSelect: Boolean, rb1 : RadioButton, rb2 : RadioButton,
        rb3 : RadioButton, rb4 : RadioButton
    ) {
        if(isSelect){
            rb1.setTextColor(requireContext().getColor(R.color.df_FF6A1B))
            rb1.setBackgroundColor(requireContext().getColor(R.color.df_1AFF6A1B))
        }

        // Background matches the chart axis line colour for the current theme.
        val colorId = if(isDay()) Color.WHITE else requireContext().getColor(R.color.df_171717)

        rb2.apply {
            setTextColor(requireContext().getColor(R.color.df_808080))
            setBackgroundColor(colorId)
        }

        rb3.apply {
            setTextColor(requireContext().getColor(R.color.df_808080))
            setBackgroundColor(colorId)
        }

        rb4.apply {
            setTextColor(requireContext().getColor(R.color.df_808080))
            setBackgroundColor(colorId)
        }
    }

    override fun initData() {
        // The "financial_detail" argument must be present or the !! throws; bind must already be
        // inflated by initBinding because it is written below.
        val data = (arguments?.getSerializable("financial_detail")!! as FinancialDetailResponse).data
        bind.apply {
            val project = data.project
            type = project.type.toString()
            tvStep2Title.text = project.effetTime
            tvHoldDay.text = String.format(getString(R.string.minimum_holding),project.lockTime)
            tvTips.text = String.format(getString(R.string.historical_performance_tips, project.limitHand,project.handQty))
            // With no kline points the header keeps its layout text, and the chart gets an empty
            // dataset.
            if(data.kline.isNotEmpty()){
                // createTime is used directly as milliseconds here, while xList keeps it as a
                // string and parses it back.
                tvDate.text = DateUtil.DateFormat.format(Date(data.kline[0].createTime))
                tvRate.text = getString(R.string.annualized) +
                        BigDecimal(data.kline[0].rewardRate).multiply(
                            BigDecimal(12)
                        ).multiply(HUNDRED).downStripZeroString(2) + "%"
            }
        }

        data.kline.forEachIndexed { index, kline ->
            yList.add(kline.rewardRate.toFloat())
            xList.add(kline.createTime.toString())
            // Using the index as x spaces points evenly, whatever the gaps between timestamps.
            chartList.add(Entry(index.toFloat(), kline.rewardRate.toFloat()))
        }
        setLineData()
    }

    private fun getRewardKline(minType : String){
        val parameter: MutableMap<String, String> = HashMap()
        parameter["type"] = type
        parameter["minType"] = minType
        // No request is sent while the fragment has no activity; the activity is also used for
        // string lookups inside the callback.
        activity?.let {
            NetWork.postLang("/quantization/selectRewardKline",parameter,it,object : OnBaseDataListener<String>{
                override fun onNewData(data: String) {
                    val result = data.toObject(RewardKlineResponse::class.java)
                    // All three lists are cleared before refilling so indices stay aligned and
                    // results replace the old data instead of appending.
                    chartList.clear()
                    yList.clear()
                    xList.clear()
                    result.data.forEachIndexed { index, data ->
                        if(index == 0){
                            // Only the first point updates the header; an empty result leaves the
                            // old header but still clears the chart.
                            bind.tvDate.text = DateUtil.DateFormat.format(Date(data.createTime))
                            bind.tvRate.text = it.getString(R.string.annualized) +
                                    BigDecimal(data.rewardRate).multiply(
                                        BigDecimal(12)
                                    ).multiply(HUNDRED).downStripZeroString(2) + "%"
                        }
                        yList.add(data.rewardRate.toFloat())
                        xList.add(data.createTime.toString())
                        chartList.add(Entry(index.toFloat(), data.rewardRate.toFloat()))
                    }
                    setLineData()
                }

                override fun onError(code: String) {
                    // On error the code is shown as a toast and the current chart and lists stay
                    // as they were.
                    code.makeToast()
                }
            },RequestState.STATE_DIALOG)
        }
    }

    private fun setLineData(){
        // Clearing first removes the previous dataset before the rebuilt one is attached.
        bind.lineChart.clear()
        val lineDataSet = LineDataSet(chartList, "")
        lineDataSet.setCircleColor(requireContext().getColor(R.color.df_FF6A1B))//设置圆点的颜色
        lineDataSet.color = requireContext().getColor(R.color.df_FF6A1B)//设置线条的颜色
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.setDrawFilled(true)//将曲线以下的区域填充颜色
        // The fill area fades from the line colour at the top to the second colour at the bottom.
        lineDataSet.fillDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                requireContext().getColor(R.color.df_FF6A1B), requireContext().getColor(R.color.df_1AFF6A1B)
            )
        )
        lineDataSet.setDrawValues(false)

        val lineData = LineData()
        lineData.addDataSet(lineDataSet)
        bind.lineChart.data = lineData
        // Invalidating makes the chart redraw with the new data.
        bind.lineChart.invalidate()
    }

    override fun onResume() {
        super.onResume()
        // Asks for a fresh layout pass each time the fragment comes back to the foreground.
        bind.root.requestLayout()
    }
}

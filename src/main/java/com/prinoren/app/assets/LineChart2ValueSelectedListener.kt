/*
 * Handles a tap on the second line chart: refreshes the marker, then fills tvTime2 with the
 * point's date and tvTotalIncome with its amount through CurrencyUtil.convertByUnit and
 * appendUnit, coloured by sign.
 */
package com.prinoren.app.assets

import com.github.fujianlian.klinechart.utils.DateUtil
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.prinoren.app.customView.CustomMarkerView
import com.prinoren.app.ext.appendUnit
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.utils.CurrencyUtil
import java.math.BigDecimal
import java.util.Date

class LineChart2ValueSelectedListener(
    private val customerMarkerView: CustomMarkerView,
    private val activity: AssetAnalysisActivity
) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // The marker refresh runs before the null check, so it also sees a null entry.
        customerMarkerView.refreshContent(e, h)
        e?.let {
            with(activity) {
                with(bind) {
                    // The truncated x indexes the activity's xList2, whose element becomes epoch
                    // milliseconds for the Date; an x past the list throws.
                    tvTime2.text = DateUtil.DateFormat.format(Date(xList2[e.x.toInt()].toLong()))
                    BigDecimal(e.y.toString()).let { big ->
                        CurrencyUtil.convertByUnit(big)
                            .appendUnit()
                            .also {
                                tvTotalIncome.text = it
                                tvTotalIncome.setTextColor(
                                    if (big > BigDecimal.ZERO) {
                                        getUpColor()
                                    } else {
                                        getDownColor()
                                    }
                                )
                            }
                    }
                }
            }
        }
    }

    override fun onNothingSelected() {}
}

/*
 * Handles a tap on the first line chart: refreshes the marker, then shows the point's date in
 * tvTime1 and its rate as a percentage in tvTotalRate.
 */
package com.prinoren.app.assets

import com.github.fujianlian.klinechart.utils.DateUtil
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.prinoren.app.customView.CustomMarkerView
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getUpColor
import java.math.BigDecimal
import java.util.Date

class LineChart1ValueSelectedListener(
    private val customerMarkerView: CustomMarkerView,
    private val activity: AssetAnalysisActivity
) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // The marker refresh runs before the null check, so it also sees a null entry.
        customerMarkerView.refreshContent(e, h)
        e?.let {
            with(activity) {
                with(bind) {
                    // x is truncated to an index into the activity's xList1, whose element is read
                    // as epoch milliseconds; an index past the list throws.
                    tvTime1.text = DateUtil.DateFormat.format(Date(xList1[e.x.toInt()].toLong()))
                    tvTotalRate.text = "${BigDecimal(e.y.toString()).multiply(HUNDRED).downStripZeroString(2)}%"
                    tvTotalRate.setTextColor(
                        if (BigDecimal(e.y.toString()) > BigDecimal.ZERO) {
                            getUpColor()
                        } else {
                            getDownColor()
                        }
                    )
                }
            }
        }
    }

    override fun onNothingSelected() {}
}

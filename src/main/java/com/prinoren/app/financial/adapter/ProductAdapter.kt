/*
 * Binds financial product rows and runs a countdown on each open product until its endTime. One
 * CountDownTimer per view holder is kept in timers. convert cancels the holder's previous timer
 * before binding, so a recycled row never keeps updating text for a product it no longer shows.
 * All timers are cancelled and cleared when the adapter is detached from its RecyclerView.
 */
package com.prinoren.app.financial.adapter

import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.financial.response.FinancialProductResponse
import com.prinoren.app.utils.MyDateUtil

class ProductAdapter : BaseQuickAdapter<FinancialProductResponse.Product, BaseViewHolder>(
    R.layout.item_financial_product
) {
    /**
     * Keyed by holder, so it holds at most one running timer per row view.
     */
    private val timers = HashMap<BaseViewHolder, CountDownTimer>()

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        timers.values.forEach { it.cancel() }
        timers.clear()
    }

    override fun convert(holder: BaseViewHolder, item: FinancialProductResponse.Product) {
        timers.remove(holder)?.cancel()
        context.apply {
            loadPicture(holder.getView<ImageView>(R.id.iv_coinLogo),item.image)
            holder.setText(R.id.tv_name,item.projectName)
            // Type 1 shows only minRate as "+x%". Any other type shows a "+min%-max%" range, with
            // both ends multiplied by HUNDRED and formatted with downStripZeroString(2).
            holder.setText(R.id.tv_rate,if(item.type == 1)  "+${(item.minRate * HUNDRED).downStripZeroString(2)}%" else "+${(item.minRate * HUNDRED).downStripZeroString(2)}%-${(item.maxRate * HUNDRED).downStripZeroString(2)}%")
            holder.setTextColor(R.id.tv_rate,getUpColor())
            holder.setText(R.id.tv_rate_mode,getString(if(item.type == 1) R.string.regular_interest_rate else R.string.expect_interest_rate))
            holder.setText(R.id.tv_date,"${item.lockTime} ${getString(R.string.day)}")
            val soldOut = holder.getView<TextView>(R.id.tv_soldOut)
            val countdownLayout = holder.getView<LinearLayout>(R.id.ll_countdown)
            val countdown = holder.getView<TextView>(R.id.tv_countdown)
            // Any isOpen value other than 1 shows the sold-out label. Only 1 shows the countdown
            // and starts a timer.
            if (item.isOpen != 1){
                soldOut.visibility = View.VISIBLE
                countdownLayout.visibility = View.GONE
            }else{
                soldOut.visibility = View.GONE
                countdownLayout.visibility = View.VISIBLE
                // The timer runs for endTime minus the current time and ticks every second. For
                // example, an endTime ten minutes ahead gives 600000 ms. If endTime has already
                // passed, the length is zero or negative, so the timer finishes almost at once and
                // switches the row to sold out.
                timers[holder] = object : CountDownTimer(item.endTime - System.currentTimeMillis(),1000){
                    override fun onTick(millisUntilFinished: Long) {
                        // The text is recomputed from endTime and the clock rather than from
                        // millisUntilFinished, so it tracks real time even when ticks arrive late.
                        countdown.text = "${getString(R.string.countdown)}${MyDateUtil.getCountDownTime(item.endTime - System.currentTimeMillis())}"
                    }
                    override fun onFinish() {
                        soldOut.visibility = View.VISIBLE
                        countdownLayout.visibility = View.GONE
                    }
                }.also { it.start() }
            }
        }
    }
}

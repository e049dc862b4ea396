/*
 * Bottom popup where the user splits a total rebate rate between their own share and an invited
 * friend's share by dragging a seek bar, then saves the split through ContractRebateRatePresenter.
 * The caller sets totalRate, friendRateValue, inviteeId and onChangeSuccess before the popup is
 * shown, because onCreate reads them to fill the labels and set the bar's bounds. Each drag by the
 * user recomputes friendRateValue and the labels. The presenter reads the result back through
 * getFriendRate and getInviteId and reports the outcome through changeResult.
 */
package com.prinoren.app.account.custom

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.account.presenter.ContractRebateRatePresenter
import com.prinoren.app.account.view.IContractRebateRateView
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.stripZeroString
import java.math.BigDecimal

class ContractRebateRatePopup(context: Context) : BottomPopupView(context),
    IContractRebateRateView {

    private val seekBar by lazy { findViewById<RangeSeekBar>(R.id.seek_bar) }
    internal val ratePresenter by lazy { ContractRebateRatePresenter(this) }
    var inviteeId = ""
    var totalRate: BigDecimal = BigDecimal.ZERO
    var friendRateValue: BigDecimal = BigDecimal.ZERO
    /**
     * Must be assigned before a save succeeds, or invoking it throws.
     */
    lateinit var onChangeSuccess: (BigDecimal) -> Unit
    /**
     * Number of selected step ticks last pushed to the seek bar, so showStepDrawable rebuilds the
     * drawables only when that count changes.
     */
    private var leftTickSize = 1

    override fun getImplLayoutId(): Int {
        return R.layout.popup_contract_rebate_rate
    }

    override fun onCreate() {
        val thisRun = context
        val popup = this
        findViewById<TextView>(R.id.tv_close).setOnClickListener {
            popup.dismiss()
        }
        findViewById<TextView>(R.id.tv_base).text =
            thisRun.getString(R.string.base_rebate) + " ${stripZeroString(totalRate)}%"
        val tvLeft = findViewById<TextView>(R.id.tv_left)
        val tvRight = findViewById<TextView>(R.id.tv_right)
        tvLeft.text =
            thisRun.getString(R.string.mine) + " ${stripZeroString(totalRate.subtract(friendRateValue))}%"
        tvRight.text =
            thisRun.getString(R.string.friend) + " ${stripZeroString(friendRateValue)}%"
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            popup.dismiss()
        }
        // Ignore repeated taps within 2 seconds
        var lastClick = 0L
        findViewById<View>(R.id.tv_save).setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClick < 2000L) {
                return@setOnClickListener
            }
            lastClick = now
            ratePresenter.changeRebateRate()
        }

        // A total whose integer part is 0 gets an upper bound of 20, so the bar still has a span.
        val maxProgress = (if (totalRate.toInt() == 0) 20f else { totalRate.toFloat()})
        seekBar.apply {
            // The bar runs from half the total (integer division) up to the total, so the user's
            // own share never drops below half; e.g. totalRate 30 gives a range of 15 to 30.
            setRange((totalRate.toInt() / 2).toFloat(), maxProgress)
            setProgress(totalRate.subtract(friendRateValue).toFloat())
            showStepDrawable()
            setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    if (isFromUser) {
                        // The friend gets the total minus the truncated left value: with totalRate
                        // 30 and the thumb at 22.7, friendRateValue becomes 8 and the user keeps
                        // 22.
                        friendRateValue = totalRate.subtract(BigDecimal.valueOf(leftValue.toInt().toLong()))
                        tvLeft.text = thisRun.getString(R.string.mine) +
                            " ${stripZeroString(totalRate.subtract(friendRateValue))}%"
                        tvRight.text = thisRun.getString(R.string.friend)  + " ${stripZeroString(friendRateValue)}%"
                        showStepDrawable()
                    }
                }

                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

                }

                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

                }
            })
        }
    }

    private fun showStepDrawable() {
        if (totalRate.compareTo(BigDecimal.ZERO) >= 0) {
            val drawableList = mutableListOf<Int>(R.drawable.icon_lever_tick_select)
            // Splits half the total into five bands of at least 1 each; with totalRate 30 and the
            // user's share at 25, splitLeftTime is 3, offset is 10, and 10 / 3 + 1 = 4 selected
            // ticks, clamped to 1..6.
            val splitLeftTime = (totalRate.toInt() / 2 / 5).coerceAtLeast(1)
            val offset = totalRate.subtract(friendRateValue).toInt() - totalRate.toInt() / 2
            val isSelect = ((offset / splitLeftTime) + 1).coerceIn(1, 6)
            if (isSelect != leftTickSize) {
                for (i in 1 until isSelect) {
                    drawableList.add(R.drawable.icon_lever_tick_select)
                }
                // drawableList now holds exactly isSelect selected ticks, and the rest of the six
                // slots are filled with unselected ticks.
                leftTickSize = drawableList.size
                for (i in leftTickSize until 6) {
                    drawableList.add(R.drawable.icon_lever_tick)
                }
                seekBar.setStepsDrawable(drawableList)
            }
        }
    }

    override fun getFriendRate() = friendRateValue.divide(HUNDRED).toPlainString()

    override fun getInviteId() = inviteeId

    /**
     * On success, hands the caller the friend rate divided by HUNDRED and closes the popup. On
     * failure, shows msg and leaves the popup open so the user can retry.
     */
    override fun changeResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            val result = friendRateValue.divide(HUNDRED)
            onChangeSuccess(result)
            dismiss()
        } else {
            msg.makeToast()
        }
    }

    /**
     * Requires the popup to be built with an Activity context, because the cast fails for any
     * other Context.
     */
    override fun obtainActivity() = context as Activity
}

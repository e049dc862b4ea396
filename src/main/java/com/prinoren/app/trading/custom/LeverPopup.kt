/*
 * Bottom popup for choosing a leverage from 1 to maxLever with minus and plus buttons or a seek
 * bar, all kept in step through the shared lever field. onCreate reads market, lever and maxLever
 * once to build the range, tick labels and tip, so callers set them before showing. Confirm hands
 * off to LeverPresenter, which reports back through changeLeverResult: success runs
 * onChangeSuccess and closes, failure shows a toast.
 */
package com.prinoren.app.trading.custom

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.ext.makeToast
import com.prinoren.app.trading.presenter.LeverPresenter
import com.prinoren.app.trading.view.ILeverView

/**
 * 调整杠杆弹窗
 */
class LeverPopup(context: Context): BottomPopupView(context), ILeverView {
    private val leverPresenter by lazy { LeverPresenter(this) }
    private val tvLever by lazy { findViewById<TextView>(R.id.tv_lever) }
    private val seekBar by lazy { findViewById<RangeSeekBar>(R.id.seek_bar) }
    var market = ""
    /**
     * Current leverage, held within 1..maxLever by the buttons and the seek bar range.
     */
    var lever = 1
    var maxLever = 125
    /**
     * Must be assigned before a successful result arrives, since invoking an unset lateinit
     * property throws.
     */
    lateinit var onChangeSuccess: () -> Unit
    /**
     * Count of selected step drawables last applied, so showStepDrawable only re-sets drawables
     * when that count changes.
     */
    private var leftTickSize = 1

    override fun getImplLayoutId(): Int = R.layout.popup_lever

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.iv_decrease).setOnClickListener {
            // Stops at 1, the bottom of the seek bar range.
            if (lever > 1) {
                lever --
                tvLever.text = "${lever}X"
                seekBar.setProgress(lever.toFloat())
                showStepDrawable()
            }
        }
        findViewById<ImageView>(R.id.iv_increase).setOnClickListener {
            if (lever < maxLever) {
                lever ++
                tvLever.text = "${lever}X"
                seekBar.setProgress(lever.toFloat())
                showStepDrawable()
            }
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            leverPresenter.changeLever()
        }
        val tvTip = findViewById<TextView>(R.id.tv_tip)
        val tip = SimplifySpanBuild()
            .append(String.format(context.getString(R.string.lever_tip_one), maxLever))
            .append("\n")
            .append(context.getString(R.string.lever_tip_two))
        tvTip.text = tip.build()
        tvLever.text = "${lever}X"
        seekBar.setRange(1F, maxLever.toFloat())
        val list = mutableListOf<CharSequence>()
        list.add("1X")
        // Label spacing: for example, maxLever 125 gives step 25 and labels 1X, 25X, 50X, 75X,
        // 100X, 125X; coerceAtLeast keeps it positive when maxLever is under 5.
        val step = (maxLever / 5).coerceAtLeast(1)
        var index = 0
        while (index < maxLever) {
            index += step
            list.add("${index}X")
        }
        seekBar.tickMarkTextArray = list.toTypedArray()
        seekBar.setProgress(lever.toFloat())
        // isFirst forces the drawables to be set even when the count matches the initial
        // leftTickSize of 1.
        showStepDrawable(true)
        seekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Only user drags update lever; toInt truncates, so 37.8 becomes 37.
                if (isFromUser) {
                    lever = leftValue.toInt()
                    tvLever.text = "${lever}X"
                    showStepDrawable()
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }
        })
    }

    /**
     * Marks one step drawable per leverage span reached, then pads with unselected ones up to six
     * in total.
     */
    private fun showStepDrawable(isFirst: Boolean = false) {
        val drawables = mutableListOf(R.drawable.icon_lever_tick_select)
        val ticks = (maxLever/5).coerceAtLeast(1) // 每格刻度的杠杆跨度
        // For example, maxLever 125 and lever 60 give 60/25 + 1 = 3, so three selected then three
        // unselected drawables.
        val needSelect = lever/ticks + 1
        if (isFirst || needSelect != leftTickSize) {
            for (index in 1 until needSelect) {
                drawables.add(R.drawable.icon_lever_tick_select)
            }
            // Taken before padding, so it holds the selected count that the next call compares
            // with needSelect.
            leftTickSize = drawables.size
            for (index in leftTickSize until 6) {
                drawables.add(R.drawable.icon_lever_tick)
            }
            seekBar.setStepsDrawable(drawables)
        }
    }

    override fun getSymbol(): String = market

    override fun getLeverage(): String = lever.toString()

    override fun changeLeverResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            onChangeSuccess.invoke()
            dismiss()
        } else {
            makeToast(msg)
        }
    }

    /**
     * Throws ClassCastException if the popup was built with a non-Activity context.
     */
    override fun obtainActivity(): Activity = context as Activity
}

/*
 * Lets the user pick a reason for cancelling an order, either one of four fixed reasons or free
 * text under a fifth "other" option, and submit it through ReasonPresenter. The choice is held in
 * position: 0 means none, 1 to 4 are the fixed rows and 5 is "other". Tapping a row swaps the
 * check icons, and the submit button checks the choice before calling uploadReason. getOrderId and
 * getReason expose the order id and chosen reason through IReasonView, and uploadReasonResult
 * reports the outcome.
 */
package com.prinoren.app.otc

import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.HeadView
import com.prinoren.app.databinding.ActivityCancelReasonBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.makeToast
import com.prinoren.app.otc.presenter.ReasonPresenter
import com.prinoren.app.otc.view.IReasonView

class CancelReasonActivity : BaseBindActivity(), IReasonView {

    private val bind: ActivityCancelReasonBinding by lazy {
        ActivityCancelReasonBinding.inflate(layoutInflater)
    }

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {

        initHeadView()
        initClickListener()
    }

    private var orderId: String = ""

    override fun initData() {
        // A missing extra leaves orderId as an empty string rather than null.
        orderId = intent.getStringExtra("otc_order_id") ?: ""
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.cancel_reason), defaultTitleColor, defaultBackIcon)
    }

    private fun initClickListener() {

        bind.llOne.singleClick {

            reasonSelect(1, bind.ivOne)
            bind.etOther.clearFocus()
            KeyboardUtils.hideSoftInput(this)
        }

        bind.llTwo.singleClick {
            reasonSelect(2, bind.ivTwo)
            bind.etOther.clearFocus()
            KeyboardUtils.hideSoftInput(this)
        }

        bind.llThree.singleClick {
            reasonSelect(3, bind.ivThree)
            bind.etOther.clearFocus()
            KeyboardUtils.hideSoftInput(this)
        }

        bind.llFour.singleClick {
            reasonSelect(4, bind.ivFour)
            bind.etOther.clearFocus()
            KeyboardUtils.hideSoftInput(this)
        }

        // Unlike rows one to four, this row leaves the text field focused, since "other" is the
        // option that uses it.
        bind.llFive.singleClick {

            reasonSelect(5, bind.ivFive)
            KeyboardUtils.hideSoftInput(this)
        }

        bind.rlOther.singleClick {

            // Setting the soft input mode before requesting focus makes the window show the
            // keyboard for the text field.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            bind.etOther.requestFocus()
            KeyboardUtils.showSoftInput(this)
        }

        bind.tvSubmit.singleClick {

            // The text is read only at submit time, so getReason returns what the field holds when
            // position is 5.
            otherReason = bind.etOther.text.toString()

            when {
                position == 0 -> {
                    getString(R.string.reason_type).makeToast()
                }
                // Only the "other" option needs text; the fixed reasons submit without it.
                position == 5 && otherReason.isBlank() -> {
                    getString(R.string.reason_empty).makeToast()
                }
                else -> {
                    reasonPresenter.uploadReason()
                }
            }

        }

    }

    // Ignores clicks that come within 2 seconds of the last accepted one on the same view
    private inline fun View.singleClick(crossinline action: () -> Unit) {
        // Each call keeps its own lastClick, so every view has an independent timer. Example:
        // clicks at 1000, 2500 and 3000 ms run, are ignored, and run, because 3000 - 1000 = 2000
        // is not below 2000.
        var lastClick = 0L
        setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClick < 2000L) return@setOnClickListener
            lastClick = now
            action()
        }
    }


    private var position = 0
    private var otherReason = ""

    private val reasonPresenter: ReasonPresenter by lazy { ReasonPresenter(this) }

    /**
     * The old icon is cleared first. Tapping the row that is already selected sets position back
     * to 0, so it acts as a toggle. Example: with position 3, tapping row three clears ivThree and
     * leaves nothing selected.
     */
    private fun reasonSelect(input: Int, targetView: ImageView) {
        reset()
        if (position == input) position = 0
        else {
            position = input
            targetView.setImageResource(R.drawable.report_reason_select)
        }
    }

    /**
     * The else branch handles both 5 and 0, so with no selection it still sets ivFive to the
     * unselected icon.
     */
    private fun reset() {
        when (position) {
            1 -> {
                bind.ivOne.setImageResource(R.drawable.report_reason_unselect)
            }
            2 -> {
                bind.ivTwo.setImageResource(R.drawable.report_reason_unselect)
            }
            3 -> {
                bind.ivThree.setImageResource(R.drawable.report_reason_unselect)
            }
            4 -> {
                bind.ivFour.setImageResource(R.drawable.report_reason_unselect)
            }
            else -> {
                bind.ivFive.setImageResource(R.drawable.report_reason_unselect)
            }
        }
    }

    override fun getOrderId(): String = orderId

    /**
     * Position 5 returns the typed text. Position 0 also reaches else, but submit blocks that
     * case.
     */
    override fun getReason(): String {
        return when (position) {
            1 -> getString(R.string.cancel_reason_one)
            2 -> getString(R.string.cancel_reason_two)
            3 -> getString(R.string.cancel_reason_three)
            4 -> getString(R.string.cancel_reason_four)
            else -> otherReason
        }
    }

    /**
     * On failure the returned message is shown and the screen stays open so the user can resubmit.
     */
    override fun uploadReasonResult(isSuccess: Boolean, msg: String) {

        (if (isSuccess) getString(R.string.success) else msg).makeToast()

        if (isSuccess) {
            finish()
        }
    }


}

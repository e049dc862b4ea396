/*
 * Collects an appeal for the order whose id arrives in the "otc_order_id" intent extra. The user
 * picks one of two mutually exclusive appeal rows and types a reason. Submit checks both, then
 * calls appealPresenter.appeal(), which reads the values back through getOrderId, getType and
 * getReason. The presenter reports back through appealResult, which closes the screen only on
 * success.
 */
package com.prinoren.app.otc

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout

import com.blankj.utilcode.util.KeyboardUtils
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityAppealBinding
import com.prinoren.app.ext.makeToast
import com.prinoren.app.otc.presenter.AppealPresenter
import com.prinoren.app.otc.view.IAppealView

/**
 * desc: 申诉页面
 */

class AppealActivity : BaseBindActivity(), IAppealView {

    /**
     * Inflated lazily on first access, which is the getRoot call that hands bind.root to the base
     * activity.
     */
    private val bind: ActivityAppealBinding by lazy { ActivityAppealBinding.inflate(layoutInflater) }

    /**
     * A value of -1 means no row is selected, 1 is the llUncoin row and 2 is the llUnpaid row;
     * submit refuses -1.
     */
    private var appealType = -1

    private var orderId = ""

    /**
     * Set only when submit is tapped, so getReason returns the text as it was at the last submit
     * attempt, not the live field.
     */
    private var reason = ""

    private val appealPresenter: AppealPresenter by lazy { AppealPresenter(this) }

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initData() {
        // The !! throws if the extra is missing, so every caller must put "otc_order_id" in the
        // intent.
        orderId = intent.getStringExtra("otc_order_id")!!
        initHeadView()
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.want_appeal), Color.BLACK, R.drawable.back_black)
    }

    override fun initListener() {
        bind.apply {
            // each listener ignores repeated clicks within 2 seconds
            var lastUnpaidClick = 0L
            // Tapping the selected row clears appealType back to -1. Tapping it while unselected
            // sets 2 and greys out the other icon, so at most one row looks selected.
            llUnpaid.setOnClickListener {
                val now = System.currentTimeMillis()
                // Each timestamp is a local var captured by its own lambda, so the two-second
                // window applies per button.
                if (now - lastUnpaidClick < 2000L) return@setOnClickListener
                lastUnpaidClick = now
                if (appealType == 2) {
                    appealType = -1
                    ivOtherUnpaid.setImageResource(R.drawable.report_reason_unselect)
                } else {
                    appealType = 2
                    ivOtherUnpaid.setImageResource(R.drawable.report_reason_select)
                    ivOtherUncoin.setImageResource(R.drawable.report_reason_unselect)
                }
                KeyboardUtils.hideSoftInput(this@AppealActivity)
            }
            var lastUncoinClick = 0L
            llUncoin.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastUncoinClick < 2000L) return@setOnClickListener
                lastUncoinClick = now
                if (appealType == 1) {
                    appealType = -1
                    ivOtherUncoin.setImageResource(R.drawable.report_reason_unselect)
                } else {
                    appealType = 1
                    ivOtherUncoin.setImageResource(R.drawable.report_reason_select)
                    ivOtherUnpaid.setImageResource(R.drawable.report_reason_unselect)
                }
                KeyboardUtils.hideSoftInput(this@AppealActivity)
            }
            var lastDetailClick = 0L
            rlAppealDetail.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastDetailClick < 2000L) return@setOnClickListener
                lastDetailClick = now
                etAppealDetail.requestFocus()
                KeyboardUtils.showSoftInput(etAppealDetail)
            }

            var lastSubmitClick = 0L
            tvSubmit.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastSubmitClick < 2000L) return@setOnClickListener
                lastSubmitClick = now
                KeyboardUtils.hideSoftInput(this@AppealActivity)
                // The reason is checked before the type, so with both missing only the
                // empty-detail toast appears.
                reason = etAppealDetail.text.toString()
                if (reason.isBlank()) {
                    makeToast(getString(R.string.appeal_detail_empty))
                    return@setOnClickListener
                }
                if (appealType == -1) {
                    makeToast(getString(R.string.select_appeal_type))
                    return@setOnClickListener
                }
                appealPresenter.appeal()
            }
        }
    }

    override fun getOrderId(): String {
        return orderId
    }

    /**
     * Sends the code as a string, for example "2" after the llUnpaid row is chosen.
     */
    override fun getType(): String {
        return appealType.toString()
    }

    override fun getReason(): String {
        return reason
    }

    override fun appealResult(isSuccess: Boolean, msg: String) {
        // On failure the server message is shown and the screen stays open with its input intact
        // for a retry.
        makeToast(if (isSuccess) getString(R.string.success) else msg)
        if (isSuccess) finish()
    }
}

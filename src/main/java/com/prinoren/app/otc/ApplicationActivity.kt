/*
 * Drives the merchant application screen. On start it asks the presenter for the deposit
 * requirement. getApplyNeedSuccess stores whether the balance covers it, the amount and the coin
 * name, and fills the step-three text. Ticking the agreement opens ApplyPopup, which collects the
 * merchant nickname. Confirm checks balance, agreement and nickname in that order before
 * merchantApply, and the presenter then reads the name through getNickName.
 */
package com.prinoren.app.otc

import android.view.View
import android.widget.LinearLayout

import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityApplicationBinding
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.makeToast
import com.prinoren.app.otc.custom.ApplyPopup
import com.prinoren.app.otc.presenter.ApplicationPresenter
import com.prinoren.app.otc.response.ApplyNeedResponse
import com.prinoren.app.otc.view.IApplicationView

import com.lxj.xpopup.XPopup

import java.math.BigDecimal

/**
 * desc: 申请页面
 */

class ApplicationActivity : BaseBindActivity(), IApplicationView {

    private val bind: ActivityApplicationBinding by lazy {
        ActivityApplicationBinding.inflate(layoutInflater)
    }

    private var agree = false

    private var nickName = ""

    /**
     * Stays false until a successful response sets it, so confirm is blocked if the request fails
     * or returns no data.
     */
    private var enough = false

    /**
     * Stays ZERO until the response arrives, so a popup opened earlier shows a zero amount.
     */
    private var need: BigDecimal = BigDecimal.ZERO

    private var coin = ""

    private val applicationPresenter by lazy { ApplicationPresenter(this) }

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {
        initHeadView()
    }

    override fun initData() {
        applicationPresenter.getApplyNeed()
    }

    private fun initHeadView() {
        bind.headView.init(
            getString(R.string.apply_merchant),
            defaultTitleColor,
            defaultBackIcon
        )
    }

    override fun initListener() {
        // each listener ignores repeated clicks within 2 seconds
        var lastAgreeClick = 0L
        bind.llAgree.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastAgreeClick < 2000L) return@setOnClickListener
            lastAgreeClick = now
            // The popup opens only when switching to agreed. Unticking does not clear a nickname
            // already entered.
            agree = !agree
            if (agree) {
                showPopup()
                bind.apply {
                    ivAgree.setImageResource(R.drawable.agreement_yes)
                }
            } else {
                bind.apply {
                    ivAgree.setImageResource(R.drawable.agreement_no)
                }
            }
        }

        var lastConfirmClick = 0L
        bind.tvConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastConfirmClick < 2000L) return@setOnClickListener
            lastConfirmClick = now
            // Checks run in order (balance, agreement, nickname), so only the first failing one
            // produces a toast.
            if (!enough) {
                makeToast(getString(R.string.balance_not_enough))
                return@setOnClickListener
            }
            if (!agree) {
                makeToast(getString(R.string.un_agree))
                return@setOnClickListener
            }
            if (nickName.isBlank()) {
                makeToast(getString(R.string.merchant_name_empty))
                // A blank name reopens the popup so the user can enter it straight away.
                showPopup()
                return@setOnClickListener
            }
            applicationPresenter.merchantApply()
        }
    }

    private fun showPopup() {
        XPopup.Builder(this@ApplicationActivity)
            .asCustom(ApplyPopup(this@ApplicationActivity).also {
                it.text = String.format(getString(R.string.apply_tip_one), need.downStripZeroString(4), coin)
                // A blank entry only shows a toast and keeps any previous nickName. Only a
                // non-blank entry replaces it.
                it.onConfirmClick = { nick ->
                    if (nick.isBlank()) {
                        makeToast(getString(R.string.merchant_name_empty))
                    } else {
                        nickName = nick
                    }
                }
            })
            .show()
    }

    override fun getNickName(): String {
        return nickName
    }

    override fun applicationResult(isSuccess: Boolean, msg: String) {
        makeToast(if (isSuccess) getString(R.string.success) else msg)
        // Clearing the name after a failure makes the next confirm reopen the popup before
        // retrying.
        if (isSuccess) finish() else nickName = ""
    }

    override fun getApplyNeedSuccess(response: ApplyNeedResponse) {
        // If data is null nothing is updated and enough stays false.
        response.data?.apply {
            // Kotlin's >= calls compareTo, which ignores scale, so a balance of 10.00 against a
            // mortgage of 10 counts as enough.
            enough = balance >= mortgage
            need = mortgage
            coin = coinName
            // For example, 500.00 becomes "500". toPlainString avoids the "5E+2" form that
            // stripTrailingZeros alone would print.
            bind.tvStepThree.text = String.format(getString(R.string.step_three_tip), need.stripTrailingZeros().toPlainString(), coin)
        }
    }

    override fun getApplyNeedFailure(msg: String) {
        makeToast(msg)
    }
}

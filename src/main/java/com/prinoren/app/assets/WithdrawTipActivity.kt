/*
 * Asks the user to accept a withdrawal notice before continuing. The agree view toggles a
 * checkbox-style icon, and confirm returns RESULT_OK with an empty Intent only when agreed;
 * otherwise it shows a toast. Cancel just finishes, leaving the default canceled result.
 */
package com.prinoren.app.assets

import android.content.Intent
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityWithdrawTipBinding
import com.prinoren.app.ext.makeToast

class WithdrawTipActivity : BaseBindActivity() {

    private val bind by lazy {
        ActivityWithdrawTipBinding.inflate(layoutInflater)
    }

    override fun getRoot() = bind.root
    override fun getTop() = bind.top

    /**
     * Starts false on every launch, so agreement must be given again each time.
     */
    private var isAgree = false

    override fun initListener() {
        bind.apply {
            tvCancel.setOnClickListener {
                finish()
            }

            tvAgree.setOnClickListener {
                // Each tap flips the state and swaps the icon to match it.
                isAgree = !isAgree
                tvAgree.setCompoundDrawablesWithIntrinsicBounds(
                    if (isAgree) R.drawable.report_reason_select else R.drawable.report_reason_unselect,
                    0,
                    0,
                    0
                )
            }

            tvConfirm.setOnClickListener {
                if (isAgree) {
                    setResult(RESULT_OK, Intent())
                    finish()
                } else {
                    getString(R.string.please_agree_tip).makeToast()
                }
            }

        }
    }
}

/*
 * Disclaimer dialog with a checkbox-like text. Each tap flips isCheck and swaps the icon; confirm
 * saves the choice, calls onConfirmClick, then dismisses.
 */
package com.prinoren.app.trading.custom

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupDisclaimerBinding
import com.prinoren.app.ext.saveSpInt

class DisclaimerPopup(context: Context) :
    CenterPopupView(context) {
    lateinit var onConfirmClick: () -> Unit
    override fun getImplLayoutId(): Int = R.layout.popup_disclaimer
    /**
     * Lazy, so binding waits until popupImplView exists during onCreate.
     */
    private val bind: PopupDisclaimerBinding by lazy { PopupDisclaimerBinding.bind(popupImplView) }
    /**
     * Starts unchecked on each new instance.
     */
    private var isCheck = false
    override fun onCreate() {
        bind.tvCheck.setOnClickListener {
            isCheck = !isCheck
            bind.tvCheck.setCompoundDrawablesWithIntrinsicBounds(
                if (isCheck) R.drawable.rule_check
                else R.drawable.rule_un_check, 0, 0, 0
            )
        }
        bind.tvConfirm.setOnClickListener {
            // Saves 1 or 0 under "check_disclaimer", so confirming while unchecked still stores 0.
            context.saveSpInt("check_disclaimer", if (isCheck) 1 else 0)
            onConfirmClick()
            dismiss()
        }
    }
}

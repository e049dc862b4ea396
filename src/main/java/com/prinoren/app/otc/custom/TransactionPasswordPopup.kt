/*
 * Centered dialog that collects a transaction password. Confirm passes the field's raw text, which
 * may be empty, to onConfirmClick and closes the dialog; cancel closes it without calling back.
 */
package com.prinoren.app.otc.custom

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupTransactionPasswordBinding

class TransactionPasswordPopup(context: Context) : CenterPopupView(context) {
    private val bind by lazy {
        PopupTransactionPasswordBinding.bind(popupImplView)
    }

    /**
     * Must be assigned before confirm is tapped, or the lateinit access throws.
     */
    lateinit var onConfirmClick: (String) -> Unit

    override fun getImplLayoutId(): Int = R.layout.popup_transaction_password

    override fun onCreate() {
        bind.tvCancel.setOnClickListener { dismiss() }
        bind.tvConfirm.setOnClickListener {
            onConfirmClick(bind.etPassword.text.toString())
            dismiss()
        }
    }
}

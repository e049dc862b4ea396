/*
 * Centered dialog that shows preset text and collects a name. Confirm passes the typed name to
 * onConfirmClick and closes the dialog; tapping the title closes it without calling back.
 */
package com.prinoren.app.otc.custom

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupApplyBinding

class ApplyPopup(context: Context) : CenterPopupView(context) {
    private val bind by lazy {
        PopupApplyBinding.bind(popupImplView)
    }

    lateinit var onConfirmClick: (String) -> Unit

    /**
     * Read only in onCreate, so it must be set before the dialog is first shown.
     */
    var text: String = ""

    override fun getImplLayoutId(): Int = R.layout.popup_apply

    override fun onCreate() {
        bind.tvMortgage.text = text
        bind.tvTitle.setOnClickListener { dismiss() }
        bind.tvConfirm.setOnClickListener {
            onConfirmClick(bind.etName.text.toString())
            dismiss()
        }
    }
}

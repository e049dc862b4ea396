package com.prinoren.app.chat.custom

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupCodeUrlBinding
import com.prinoren.app.ext.copyText

/**
 * Shows the text a scanned QR code holds when it is not a link the app opens, with a button that
 * copies it.
 */
class CodeUrlPopup(context: Context) : CenterPopupView(context) {

    private val bind by lazy { PopupCodeUrlBinding.bind(popupImplView) }

    var content = ""

    override fun getImplLayoutId() = R.layout.popup_code_url

    override fun onCreate() {
        bind.tvContent.text = content
        bind.tvCancel.setOnClickListener { dismiss() }
        bind.tvCopy.setOnClickListener {
            context.copyText(content)
            dismiss()
        }
    }
}

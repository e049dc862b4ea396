/*
 * Centered dialog with a single confirm button that runs onConfirmClick and then closes;
 * onConfirmClick must be assigned before that button is tapped.
 */
package com.prinoren.app.otc.custom

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R

class NoAttestPopup(context: Context) : CenterPopupView(context) {
    lateinit var onConfirmClick:() -> Unit

    override fun getImplLayoutId(): Int = R.layout.popup_no_attest

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            onConfirmClick()
            dismiss()
        }
    }
}

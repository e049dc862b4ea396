/*
 * Centered two-button confirmation dialog. Either button reports its code through onButtonClick
 * and then closes the dialog.
 */
package com.prinoren.app.otc.custom

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R

class DeletePaymentPopup(context: Context) : CenterPopupView(context) {
    /**
     * Codes passed to onButtonClick: CANCEL from the cancel button, CONFIRM from the confirm
     * button.
     */
    companion object {
        const val CANCEL = 0
        const val CONFIRM = 1
    }

    /**
     * Must be assigned before a button is tapped, or the lateinit access throws.
     */
    lateinit var onButtonClick: (Int) -> Unit

    override fun getImplLayoutId(): Int = R.layout.popup_delete_payment

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            onButtonClick(CANCEL)
            dismiss()
        }

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            onButtonClick(CONFIRM)
            dismiss()
        }
    }
}

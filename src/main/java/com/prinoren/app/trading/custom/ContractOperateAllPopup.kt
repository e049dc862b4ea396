/*
 * Confirmation dialog: content must hold a string resource id and onConfirmListener must be set
 * before creation. Confirm runs the listener, then dismisses.
 */
package com.prinoren.app.trading.custom

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R

class ContractOperateAllPopup(
    context: Context
) : CenterPopupView(context) {
    var content = 0
    lateinit var onConfirmListener: () -> Unit
    override fun getImplLayoutId(): Int = R.layout.popup_contract_operate_all
    override fun onCreate() {
        // setText with an Int looks up a resource, so the default 0 cannot be shown.
        findViewById<TextView>(R.id.tv_content).setText(content)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            onConfirmListener()
            dismiss()
        }
    }
}

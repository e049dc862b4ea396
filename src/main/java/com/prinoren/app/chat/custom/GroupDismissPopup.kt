/*
 * Bottom sheet confirming that a group should be dismissed. Cancel only closes it, while the
 * dismiss button runs onDismissGroupListener and then closes it.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R

class GroupDismissPopup(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_group_dismiss

    /**
     * Must be assigned before the dismiss button is tapped, because reading an unset lateinit
     * throws.
     */
    lateinit var onDismissGroupListener: () -> Unit
    override fun onCreate() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_dismiss).setOnClickListener {
            onDismissGroupListener.invoke()
            dismiss()
        }
    }
}

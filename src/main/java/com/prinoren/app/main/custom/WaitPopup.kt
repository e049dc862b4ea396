/*
 * Centered waiting dialog in which both text buttons, tv_fork and tv_close, simply dismiss it;
 * nothing else is reported to the caller.
 */
package com.prinoren.app.main.custom

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R

//通用等待弹窗
class WaitPopup(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_wait

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_fork).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tv_close).setOnClickListener {
            dismiss()
        }
    }
}

/*
 * Centered popup asking to confirm logout: cancel just closes it, while confirm runs
 * onLogoutClickListener and then closes.
 */
package com.prinoren.app.account.custom

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R

@SuppressLint("ViewConstructor")
class LogoutPopup(context: Context) : CenterPopupView(context) {

    /**
     * Has to be assigned before the confirm view is tapped, or reading it throws.
     */
    lateinit var onLogoutClickListener: () -> Unit

    override fun getImplLayoutId(): Int {
        return R.layout.popup_logout
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            onLogoutClickListener.invoke()
            dismiss()
        }
    }

}

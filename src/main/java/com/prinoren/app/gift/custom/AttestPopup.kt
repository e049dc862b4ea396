/*
 * Centered popup that prompts for identity verification: the attest button opens AttestActivity
 * and closes the popup, while cancel only closes it.
 */
package com.prinoren.app.gift.custom

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.account.AttestActivity
import com.prinoren.app.ext.startActivity

//身份认证
class AttestPopup(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_attest
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_attest).setOnClickListener {
            // The popup is dismissed right after the activity starts, so the prompt is gone when
            // the user returns.
            startActivity(context, AttestActivity::class.java)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}

/*
 * Attach-style popup that shows the popup_attest_tip layout and closes itself when the user taps
 * the ll_tip container inside it.
 */
package com.prinoren.app.main.custom

import android.content.Context
import android.widget.LinearLayout
import com.lxj.xpopup.core.AttachPopupView
import com.prinoren.app.R

class AttestTipPopup(context: Context) : AttachPopupView(context) {
    override fun getImplLayoutId() = R.layout.popup_attest_tip

    override fun onCreate() {
        super.onCreate()

        findViewById<LinearLayout>(R.id.ll_tip).setOnClickListener {
            dismiss()
        }
    }


}

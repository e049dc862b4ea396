/*
 * Centered prompt whose close icon dismisses it and whose tv_attest button opens DeclareActivity
 * and then dismisses. The attest listener's timestamp lives inside onCreate, so the 2-second guard
 * applies per popup instance.
 */
package com.prinoren.app.main.custom

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.account.DeclareActivity
import com.prinoren.app.ext.startActivity

class GiftIdentityPopup(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_gift_identity
    }

    override fun onCreate() {
        findViewById<ImageView>(R.id.iv_fork).setOnClickListener {
            dismiss()
        }
        // Clicks within 2 seconds of the last handled one are ignored
        var lastClick = 0L
        findViewById<View>(R.id.tv_attest).setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
            lastClick = currentTimeMillis
            // The activity is started from the popup's context before the popup closes.
            startActivity(context, DeclareActivity::class.java)
            dismiss()
        }
    }


}

/*
 * Centered notice with no state or callbacks; both the close icon and the confirm button just
 * dismiss it.
 */
package com.prinoren.app.main.custom

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R

class GiftRewardPopup(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_gift_reward
    }

    override fun onCreate() {
        findViewById<ImageView>(R.id.iv_fork).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
        }
    }

}

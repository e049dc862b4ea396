/*
 * Shows a centered tip with a success or failure icon and a message, which the user closes with
 * its close button. isSuccess and text may be set before or after creation. Before onCreate the
 * setters only store the values and onCreate applies them, while after onCreate the setters update
 * the views at once.
 */
package com.prinoren.app.assets.custom

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R

class TransferTipPopup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_transfer_tip
    }

    var isSuccess = false
        set(value) {
            field = value
            if (isInit) {
                ivIcon.setImageResource(if (isSuccess) R.drawable.icon_transfer_success else R.drawable.icon_transfer_failure)
            }
        }
    var text = "0"
        set(value) {
            field = value
            if (isInit) {
                tvText.text = text
            }
        }

    /**
     * Set in onCreate; it keeps the setters from reaching the views before the layout exists.
     */
    private var isInit = false
    private val ivIcon by lazy { findViewById<ImageView>(R.id.iv_icon) }
    private val tvText by lazy { findViewById<TextView>(R.id.tv_text) }

    override fun onCreate() {
        isInit = true
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        ivIcon.setImageResource(if (isSuccess) R.drawable.icon_transfer_success else R.drawable.icon_transfer_failure)
        tvText.text = text
    }
}

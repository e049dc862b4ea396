/*
 * Positioned popup that shows message, read once in onCreate so it must be set first;
 * onDismissListener, if set, runs on dismissal.
 */
package com.prinoren.app.trading.custom

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.PositionPopupView
import com.prinoren.app.R

/**
 * 本地消息弹窗
 */
class MessagePopup(context: Context): PositionPopupView(context) {
    var message = ""
    var onDismissListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.popup_message

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_message).text = message
    }

    override fun onDismiss() {
        onDismissListener?.invoke()
    }
}

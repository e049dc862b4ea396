package com.prinoren.app.chat.custom

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.ext.px

/**
 * Bottom sheet that asks how the selected messages are forwarded: "1" combined into one message,
 * "0" one by one. The choice goes to the forward-click listener, then the sheet closes.
 */
class ForwardPopup(context: Context) : BottomPopupView(context) {

    var solid = 0
    private var onForwardClick: ((String) -> Unit)? = null

    fun setOnForwardClick(listener: (forwardType: String) -> Unit) {
        onForwardClick = listener
    }

    override fun getImplLayoutId() = R.layout.popup_forward

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_combine).setOnClickListener { choose("1") }
        findViewById<TextView>(R.id.tv_one_by_one).setOnClickListener { choose("0") }
        // 0 keeps the layout's own background.
        if (solid != 0) {
            findViewById<LinearLayout>(R.id.popup).background = DrawableCreator.Builder()
                .setCornersRadius(0f, 0f, 15.px, 15.px)
                .setSolidColor(solid)
                .build()
        }
    }

    private fun choose(forwardType: String) {
        onForwardClick?.invoke(forwardType)
        dismiss()
    }
}

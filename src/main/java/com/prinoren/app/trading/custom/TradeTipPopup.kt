/*
 * Shows a centered tip popup whose title, body and confirm text come from string resource ids.
 * Tapping the confirm button closes it.
 */
package com.prinoren.app.trading.custom

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R

/**
 * 交易提醒弹窗
 */
class TradeTipPopup(context: Context) : CenterPopupView(context) {

    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }

    private val tvContent by lazy { findViewById<TextView>(R.id.tv_content) }

    private val tvConfirm by lazy { findViewById<TextView>(R.id.tv_confirm) }

    var titleId = 0

    var contentId = 0

    var confirmId = 0

    override fun getImplLayoutId() = R.layout.popup_trade_tip

    override fun onCreate() {
        // The ids are read only here, so all three must hold valid string resources before the
        // popup is created.
        tvTitle.setText(titleId)
        tvContent.setText(contentId)
        tvConfirm.setText(confirmId)

        tvConfirm.setOnClickListener { dismiss() }
    }
}

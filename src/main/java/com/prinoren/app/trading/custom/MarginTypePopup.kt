/*
 * Bottom popup explaining margin modes. Tapping the question line reveals the explanation text,
 * and tapping that text hides it again; each tap swaps the question's left icon. Close and confirm
 * both just dismiss.
 */
package com.prinoren.app.trading.custom

import android.content.Context
import android.view.View
import android.widget.TextView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R

/**
 * 保证金模式说明弹窗
 */
class MarginTypePopup(context: Context): BottomPopupView(context) {

    private val tvMarginType by lazy { findViewById<TextView>(R.id.tv_margin_type) }
    private val tvQuestion by lazy { findViewById<TextView>(R.id.tv_question) }

    override fun getImplLayoutId(): Int = R.layout.popup_margin_type

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dismiss() }
        // 2 秒内的重复点击忽略
        var questionLastClick = 0L
        // Each listener captures its own local timestamp, so the two throttles run separately.
        tvQuestion.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - questionLastClick < 2000L) return@setOnClickListener
            // The timestamp updates even when the text is already visible, so any tap restarts the
            // 2 s window.
            questionLastClick = now
            if (tvMarginType.visibility != View.VISIBLE) {
                tvMarginType.visibility = View.VISIBLE
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_margin_show_text, 0, 0, 0)
            }
        }
        // Two line breaks leave a blank line between the two tips.
        tvMarginType.text = SimplifySpanBuild(context.getString(R.string.margin_tip_three))
            .append("\n")
            .append("\n")
            .append(context.getString(R.string.margin_tip_four))
            .build()
        // Kept apart from questionLastClick, so hiding right after revealing is not blocked.
        var marginTypeLastClick = 0L
        tvMarginType.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - marginTypeLastClick < 2000L) return@setOnClickListener
            marginTypeLastClick = now
            tvMarginType.visibility = View.GONE
            tvQuestion.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_margin_hide_text, 0, 0, 0)
        }
    }
}

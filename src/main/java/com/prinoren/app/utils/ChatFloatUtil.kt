package com.prinoren.app.utils

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.prinoren.app.R

/**
 * The floating public-chat bubble (layout float_chat). Once shown it follows the user: each
 * activity puts it back in onStart while isShow() is true; its close button (ll_fork) hides it for
 * good. The unread count is kept so a newly started activity shows the same number.
 */
class ChatFloatUtil private constructor() {
    companion object {
        private var showing = false
        private var msgCount = ""
        private var floatView: View? = null

        fun isShow() = showing

        /**
         * Puts the bubble on the activity on top, at its bottom end corner.
         */
        fun show() {
            val activity = ActivityUtils.getTopActivity() ?: return
            showing = true
            attach(activity)
        }

        fun hide() {
            showing = false
            detach()
        }

        fun msgClear() {
            setMsgCount("")
        }

        /**
         * An empty text hides the count.
         */
        fun setMsgCount(text: String) {
            msgCount = text
            floatView?.let { showCount(it) }
        }

        private fun attach(activity: Activity) {
            val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
            if (floatView?.parent === content) return
            detach()
            val view = LayoutInflater.from(activity).inflate(R.layout.float_chat, content, false)
            view.findViewById<View>(R.id.ll_fork).setOnClickListener { hide() }
            showCount(view)
            content.addView(view, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.END or Gravity.BOTTOM
            ))
            floatView = view
        }

        private fun detach() {
            floatView?.let { (it.parent as? ViewGroup)?.removeView(it) }
            floatView = null
        }

        private fun showCount(view: View) {
            view.findViewById<TextView>(R.id.tvMsgNum).apply {
                text = msgCount
                visibility = if (msgCount.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}

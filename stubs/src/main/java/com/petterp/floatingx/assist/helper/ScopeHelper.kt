// Stand-in for FloatingX (io.github.petterpx:floatingx), which the registry does not serve. Written from the
// app's calls: a floating view (a layout) placed by gravity over one activity's or fragment's content; it can
// be dragged and tapped.
package com.petterp.floatingx.assist.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.listener.control.IFxControl
import kotlin.math.abs

class ScopeHelper private constructor(
    private val gravity: FxGravity,
    private val layoutId: Int,
    private val clickListener: View.OnClickListener?
) {

    class Builder {
        private var gravity = FxGravity.DEFAULT
        private var layoutId = 0
        private var clickListener: View.OnClickListener? = null

        fun setGravity(gravity: FxGravity): Builder = apply { this.gravity = gravity }

        fun setLayout(layoutId: Int): Builder = apply { this.layoutId = layoutId }

        fun setOnClickListener(listener: View.OnClickListener): Builder = apply { clickListener = listener }

        fun build(): ScopeHelper = ScopeHelper(gravity, layoutId, clickListener)
    }

    /** Floats over the activity's content. */
    fun toControl(activity: Activity): IFxControl =
        Control { activity.findViewById(android.R.id.content) }

    /** Floats over the fragment's root when it is a FrameLayout, else over its activity's content. */
    fun toControl(fragment: Fragment): IFxControl =
        Control { fragment.view as? FrameLayout ?: fragment.activity?.findViewById(android.R.id.content) }

    private inner class Control(private val container: () -> ViewGroup?) : IFxControl {
        private var view: View? = null

        override fun show() {
            val parent = container() ?: return
            val current = view ?: LayoutInflater.from(parent.context).inflate(layoutId, parent, false).also {
                attach(it)
                view = it
            }
            if (current.parent !== parent) {
                (current.parent as? ViewGroup)?.removeView(current)
                val margin = (16 * parent.resources.displayMetrics.density).toInt()
                val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity.value
                )
                lp.setMargins(margin, margin, margin, margin)
                parent.addView(current, lp)
            }
            current.visibility = View.VISIBLE
            current.bringToFront()
        }

        override fun hide() {
            view?.visibility = View.GONE
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun attach(floating: View) {
            val slop = ViewConfiguration.get(floating.context).scaledTouchSlop
            var downX = 0f
            var downY = 0f
            var startX = 0f
            var startY = 0f
            var dragging = false
            floating.setOnClickListener(clickListener)
            floating.setOnTouchListener { v, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.rawX; downY = event.rawY
                        startX = v.translationX; startY = v.translationY
                        dragging = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.rawX - downX
                        val dy = event.rawY - downY
                        if (!dragging && (abs(dx) > slop || abs(dy) > slop)) dragging = true
                        if (dragging) {
                            v.translationX = startX + dx
                            v.translationY = startY + dy
                        }
                    }
                    MotionEvent.ACTION_UP -> if (!dragging) v.performClick()
                }
                true
            }
        }
    }
}

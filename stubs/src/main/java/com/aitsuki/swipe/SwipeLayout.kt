// Stand-in for SwipeLayout (com.github.aitsuki:SwipeMenuRecyclerView), which the registry does not serve. The
// last child is the content; the others are menus behind it (layout_gravity start: left menu, otherwise right
// menu). Dragging the content sideways opens a menu; it settles open or closed.
package com.aitsuki.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

open class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startTranslation = 0f
    private var dragging = false

    private val content get() = if (childCount > 0) getChildAt(childCount - 1) else null

    /** Widest menu on the given side (true: left). */
    private fun menuWidth(left: Boolean): Int {
        var widest = 0
        for (i in 0 until childCount - 1) {
            val child = getChildAt(i)
            val gravity = Gravity.getAbsoluteGravity((child.layoutParams as LayoutParams).gravity, layoutDirection)
            val isLeft = gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.LEFT
            if (isLeft == left) widest = maxOf(widest, child.width)
        }
        return widest
    }

    val isMenuOpen: Boolean get() = (content?.translationX ?: 0f) != 0f

    fun closeMenu(animate: Boolean = true) {
        val view = content ?: return
        if (animate) view.animate().translationX(0f).setDuration(200).start() else view.translationX = 0f
    }

    private fun settle() {
        val view = content ?: return
        val x = view.translationX
        val target = when {
            x < 0 && -x > menuWidth(false) / 2f -> -menuWidth(false).toFloat()
            x > 0 && x > menuWidth(true) / 2f -> menuWidth(true).toFloat()
            else -> 0f
        }
        if (target != 0f) (parent as? SwipeMenuRecyclerView)?.closeMenus(except = this)
        view.animate().translationX(target).setDuration(200).start()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (childCount < 2) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x; downY = ev.y
                startTranslation = content?.translationX ?: 0f
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (childCount < 2) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                val x = (startTranslation + event.x - downX)
                    .coerceIn(-menuWidth(false).toFloat(), menuWidth(true).toFloat())
                content?.translationX = x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                settle()
            }
        }
        return true
    }
}

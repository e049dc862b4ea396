/*
 * A pull-to-refresh header for SmartRefreshLayout that inflates its layout into itself and plays a
 * GIF in that layout's ImageView through Glide. The GIF is loaded once during construction and
 * again whenever loadIcon is reassigned, so a new icon replaces the running animation. It reports
 * the Translate spinner style and a fixed finish delay, and leaves the drag, state and colour
 * callbacks empty.
 */
package com.prinoren.app.customView

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.prinoren.app.R

class SmartRefreshHeader(context: Context) : LinearLayout(context), RefreshHeader {

    /**
     * inflate with this as root attaches the layout's children to the header, so the iv_load
     * lookup in load() finds the image inside this view.
     */
    private var view = inflate(context, R.layout.refresh_header, this)

    var loadIcon: Int = R.drawable.load
        set(value) {
            field = value
            load()
        }

    /**
     * Property initializers run in declaration order before this block, so view and loadIcon
     * already hold values when load() first looks up the ImageView.
     */
    init {
        load()
    }

    private fun load() {
        // asGif() asks Glide to decode the resource as an animated GIF.
        Glide.with(context).asGif().load(loadIcon).into(view.findViewById<ImageView>(R.id.iv_load))
    }

    override fun getView(): SmartRefreshHeader {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // With Translate, the header moves together with the content as the user drags.
        return SpinnerStyle.Translate
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The returned value is how many milliseconds the layout waits after a refresh ends before
        // it closes the header.
        return 500
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean = false

    // The served SmartRefreshLayout (2.1.0) asks every header this; false leaves the automatic
    // opening to the layout.
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {

    }

    override fun setPrimaryColors(vararg colors: Int) {

    }
}

/*
 * A WebView that turns the hosting fragment's pull-to-refresh on and off. A touch-down turns
 * refresh off before the WebView handles the event. An over-scroll then turns it back on only when
 * the vertical scroll was clamped at an edge. Both hooks do nothing until a listener is set, and
 * that listener must be a DAppBrowserRefreshListener.
 */
package com.zendetor.gui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import com.zendetor.gui.DAppBrowserBinding
import com.zendetor.gui.DAppBrowserRefreshListener
import com.zendetor.gui.RefreshStateListener

class PnWebView : WebView {

    private var refreshListener: RefreshStateListener? = null

    /**
     * The Context is declared nullable, but the !! throws a NullPointerException if null is
     * passed, in this and every other constructor.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context!!, attrs, defStyleAttr, defStyleRes)


    protected override fun onOverScrolled(
        scrollX: Int,
        scrollY: Int,
        clampedX: Boolean,
        clampedY: Boolean
    ) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        if (null != refreshListener) {
            // Casting any other RefreshStateListener type here throws a ClassCastException.
            val binding = (this.refreshListener!! as DAppBrowserRefreshListener).fragment.binding
            // clampedY is true only when the scroll hit a vertical limit, so refresh opens only at
            // an edge.
            binding.refreshLayout.setEnableRefresh(clampedY)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (null != refreshListener && event.action == MotionEvent.ACTION_DOWN) {
            val binding = (this.refreshListener!! as DAppBrowserRefreshListener).fragment.binding
            binding.refreshLayout.setEnableRefresh(false)
        }
        return super.onTouchEvent(event)
    }

    fun setRefreshStateListener(refreshStateListener: RefreshStateListener?) {
        refreshListener = refreshStateListener
    }
}

package com.zendetor.gui

import android.view.View
import android.view.ViewGroup

/**
 * Swaps [sourceView] in its parent for another view at the same index with the same layout params;
 * the swapped-in view is [currentView] (and [skeletonView] while a skeleton shows).
 */
class ViewReplacer(val sourceView: View) {
    val parentView: ViewGroup? = sourceView.parent as? ViewGroup
    val viewIndex: Int = parentView?.indexOfChild(sourceView) ?: -1
    val layoutParams: ViewGroup.LayoutParams? = sourceView.layoutParams
    var currentView: View = sourceView
    var skeletonView: View? = null

    fun replace(view: View) {
        val parent = parentView ?: return
        parent.removeView(currentView)
        parent.addView(view, viewIndex, layoutParams)
        currentView = view
    }
}

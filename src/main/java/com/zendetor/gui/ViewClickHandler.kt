/*
 * Click listener that forwards to the sheet's optionCallback and does nothing when that callback
 * is null.
 */
package com.zendetor.gui

import android.view.View

class ViewClickHandler(private val holder: TokenOptBottomSheetFragment) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        holder.optionCallback?.onClick()
    }
}

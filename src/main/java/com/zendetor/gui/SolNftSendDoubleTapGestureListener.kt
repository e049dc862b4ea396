/*
 * A gesture listener whose double-tap handling returns the default SimpleOnGestureListener result,
 * which is false.
 */
package com.zendetor.gui

import android.view.GestureDetector
import android.view.MotionEvent

internal class SolNftSendDoubleTapGestureListener : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        return super.onDoubleTap(e)
    }
}

/*
 * Gesture listener whose double-tap handling only defers to the base listener's default result.
 */
package com.zendetor.gui

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapGuard : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        return super.onDoubleTap(e)
    }
}

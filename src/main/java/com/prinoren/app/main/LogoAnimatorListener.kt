/*
 * When the logo animation ends, hides the logo view, runs the activity's update step, and opens
 * the start popup only if isShowUpdate is then set.
 */
package com.prinoren.app.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class LogoAnimatorListener(private val from: View, private val activity: MainActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        from.visibility = View.GONE
        activity.showUpdate()
        if (activity.isShowUpdate) activity.showStartPopup()
    }
}

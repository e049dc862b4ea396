package com.zendetor.base.ext

import android.os.SystemClock
import android.view.View

private const val SAFE_CLICK_INTERVAL_MS = 600L

/** A click listener that ignores clicks coming sooner than [SAFE_CLICK_INTERVAL_MS] after the last one. */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= SAFE_CLICK_INTERVAL_MS) {
            lastClick = now
            onSafeClick(it)
        }
    }
}

/** Enables the view and shows it at full strength. */
fun View.statusEnable() {
    isEnabled = true
    alpha = 1f
}

/** Disables the view and dims it. */
fun View.statusDisable() {
    isEnabled = false
    alpha = 0.4f
}

@JvmName("statusEnableOf")
fun statusEnable(view: View) = view.statusEnable()

@JvmName("statusDisableOf")
fun statusDisable(view: View) = view.statusDisable()

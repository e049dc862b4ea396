/*
 * Enables or disables a button and dims it to 20% opacity while disabled.
 */
package com.zendetor.gui

import androidx.appcompat.widget.AppCompatButton

fun AppCompatButton.setEnabledWithAlpha(isEnable: Boolean) {
    if (isEnable) {
        alpha = 1f
        isEnabled = true
    } else {
        alpha = 0.2f
        isEnabled = false
    }
}

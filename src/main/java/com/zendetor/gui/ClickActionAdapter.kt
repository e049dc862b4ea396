/*
 * Turns a ClickHandler into a click listener that ignores the clicked view.
 */
package com.zendetor.gui

import android.view.View

class ClickActionAdapter(
    val action: ClickHandler
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        action()
    }
}

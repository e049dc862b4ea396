/*
 * A click handler that closes the swap screen by finishing its activity, whatever view was
 * clicked.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.swap.SwapActivity

internal class SwapCloseClickListener(private val activity: SwapActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.finish()
    }
}

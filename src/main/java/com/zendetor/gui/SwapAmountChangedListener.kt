/*
 * Refreshes the swap amount display whenever the amount changes.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity

class SwapAmountChangedListener(private val activity: SwapActivity) : Function1<Double?, Unit> {

    /**
     * The new value itself is ignored, null included.
     */
    override fun invoke(amount: Double?) {
        activity.updateAmountDisplay()
    }
}

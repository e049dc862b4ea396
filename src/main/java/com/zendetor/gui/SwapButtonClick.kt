package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.swap.SwapActivity

class SwapButtonClick(private val activity: SwapActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Acts only in fusion mode, and turns it off before swapping.
        if (activity.viewModel.isFusionMode) {
            activity.resetDisplay()
            activity.viewModel.isFusionMode = false
            activity.updateThemeColors()
            activity.doSwap()
        }
    }
}

package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.swap.SwapActivity

class SwapButtonClick(private val activity: SwapActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Acts only while an approval is pending, and clears the flag before swapping.
        if (activity.viewModel.approvalPending) {
            activity.resetDisplay()
            activity.viewModel.approvalPending = false
            activity.updateThemeColors()
            activity.doSwap()
        }
    }
}

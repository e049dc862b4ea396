/*
 * Handles a tap that switches the swap screen into fusion mode. If a fusion retry is already
 * flagged, it only shows an error toast; otherwise it clears the display and countdown, turns the
 * mode on, rethemes and restarts the swap.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.ToastyUtil

class FusionModeClickHandler(private val activity: SwapActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        // Clicks are ignored while fusion mode is already on, so a second swap cannot start.
        if (!activity.viewModel.isFusionMode) {
            if (activity.retryWithFusion) {
                ToastyUtil.showError(activity.getString(R.string.pn_fusion_tips))
            } else {
                activity.resetDisplay()
                activity.resetCountdown()
                // The flag is set before updateThemeColors and doSwap, so both run with fusion
                // mode already on.
                activity.viewModel.isFusionMode = true
                activity.updateThemeColors()
                activity.doSwap()
                activity.binding.tvFee.setText("-")
            }
        }
    }
}

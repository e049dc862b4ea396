package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.swap.SwapActivity
import kotlinx.coroutines.launch

/**
 * Click handler for the swap screen.
 * Starts [LoadSwapRatesLambda] only if a source token is selected.
 */
class SwapClickHandler(private val activity: SwapActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val token = activity.viewModel.fromToken
        // With no source token selected, the click does nothing; rates load only for a chosen
        // token.
        if (token != null) {
            activity.lifecycleScope.launch {
                LoadSwapRatesLambda(activity).invoke()
            }
        }
    }
}

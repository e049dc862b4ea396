/*
 * Swaps the swap screen's source and target tokens, then refreshes both token rows, fetches a new
 * price and clears the input, the output amount and the display state.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.swap.SwapActivity

class SwapTokensClickHandler(val activity: SwapActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        val entity = activity.viewModel
        val sourceToken = entity.fromToken
        val targetToken = entity.toToken
        // Nothing happens until both tokens are chosen.
        if (sourceToken != null && targetToken != null) {
            // The source is saved in `sourceToken` before this overwrite, so it can be moved into
            // `toToken` next.
            entity.fromToken = entity.toToken
            entity.toToken = sourceToken
            activity.updateTopToken()
            activity.updateBottomToken()
            activity.fetchPrice()
            activity.binding.etAmount.setText("")
            activity.resetDisplay()
            activity.binding.tvToAmount.setText("")
        }
    }

}

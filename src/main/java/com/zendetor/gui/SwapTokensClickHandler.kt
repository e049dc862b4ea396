package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.swap.SwapActivity

class SwapTokensClickHandler(val activity: SwapActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        val entity = activity.viewModel.value
        val sourceToken = entity.sourceToken
        val targetToken = entity.targetToken
        // The swap runs only when both tokens are set. sourceToken is held in a local so it
        // survives the first assignment.
        if (sourceToken != null && targetToken != null) {
            entity.sourceToken = entity.targetToken
            entity.targetToken = sourceToken
            activity.updateTopToken()
            activity.updateBottomToken()
            // The price is fetched for the new pair before both amount fields are cleared.
            activity.fetchPrice()
            activity.binding.fromAmount.setText("")
            activity.resetDisplay()
            activity.binding.toAmount.setText("")
        }
    }

}

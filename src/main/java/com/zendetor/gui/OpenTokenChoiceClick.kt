/*
 * Opens the token picker from the swap screen with true and the current from-token address (an
 * empty string when none is chosen), and receives the choice through the activity's launcher.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.swap.SwapActivity

class OpenTokenChoiceClick(val activity: SwapActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.activityLauncher.launch(
            WalletChoiceTokensIntents.createIntent(
                ParticleNetwork.getContext(),
                true,
                activity.viewModel.fromToken?.address ?: ""
            )
        )
    }
}

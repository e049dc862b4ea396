package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity

class SwapTokenChoiceClick(private val activity: SwapActivity) : Function1<View, Unit> {
    /**
     * Opens the token chooser with the current target token's address, or an empty string when
     * none is chosen. The result returns through activityLauncher.
     */
    override fun invoke(path: View) {
        activity.activityLauncher.launch(
            WalletChoiceTokensIntents.createIntent(
                ParticleNetwork.getContext(),
                false,
                activity.viewModel.toToken?.address?: ""
            )
        )
    }

}

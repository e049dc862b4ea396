/*
 * Click handler that starts the fragment's result launcher with the token-choice intent, built
 * from the app context and false.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment

class TokenChoiceClickListener(
    private val fragment: WalletSolSendFragment
) : (View) -> Unit {
    override fun invoke(button: View) {
        val result = fragment.activityResultLauncher
        result.launch(
            WalletChoiceTokensIntents.createIntent(
                ParticleNetwork.getContext(),
                false
            )
        )
    }
}

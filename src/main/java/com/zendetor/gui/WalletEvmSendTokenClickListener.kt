/*
 * Click handler on the EVM send screen that opens the token chooser through the fragment's result
 * launcher, so the choice comes back to that fragment.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

class WalletEvmSendTokenClickListener(
    private val fragment: WalletEvmSendFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        val intent = WalletChoiceTokensIntents.createIntent(fragment.requireContext(), false)
        fragment.launcherResult.launch(intent)
    }
}

/*
 * Builds an Intent that opens the token choice screen. It carries the mint-selection flag, the
 * selected mint and a chain id of -1 as extras.
 */
package com.zendetor.gui

import android.content.Context
import android.content.Intent
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity

object WalletChoiceTokensIntents {
    fun createIntent(
        context: Context,
        isMintSelection: Boolean = false,
        selectedMint: String = ""
    ): Intent {
        return Intent(
            context,
            WalletChoiceTokensActivity::class.java
        ).apply {
            putExtra("WalletChoiceTokensParamsKey", true)
            putExtra("WalletChoiceTokensParamsKey", isMintSelection)
            putExtra("SelectedMint", selectedMint)
            putExtra("keyChainId", -1L)
        }
    }
}

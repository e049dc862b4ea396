/*
 * Returns the token the user picked on the token choice screen: it puts the token's address into a
 * result intent, sets the swap result code, and closes the activity.
 */
package com.zendetor.gui

import android.content.Intent
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity
import com.zendetor.gui.utils.Constants

class TokenChoiceResultHandler (private val activity: WalletChoiceTokensActivity): (SplTokenJoinTokenInfoRate) -> Unit {
    override fun invoke(rate: SplTokenJoinTokenInfoRate) {
        val intent = Intent()
        intent.putExtra(
            "SEARCH_ITEM_RESULT",
            rate.address
        )
        activity.setResult(Constants.SEARCH_ITEM_SWAP_RESULT_OK, intent)
        activity.finish()
    }
}

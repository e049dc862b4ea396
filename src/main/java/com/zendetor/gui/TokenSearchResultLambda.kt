/*
 * Item callback for the token choice screen: returns the picked token's address under
 * SEARCH_ITEM_RESULT with result code SEARCH_ITEM_RESULT_OK, then finishes so the caller receives
 * it.
 */
package com.zendetor.gui

import android.content.Intent
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity
import com.zendetor.gui.utils.Constants

class TokenSearchResultLambda(val activity: WalletChoiceTokensActivity) : (TokenInfoJoinSplTokenRates) -> Unit {
    override fun invoke(tokenRates: TokenInfoJoinSplTokenRates) {
        val intent = Intent()
        intent.putExtra("SEARCH_ITEM_RESULT", tokenRates.tokenInfo.address)
        activity.setResult(Constants.SEARCH_ITEM_RESULT_OK, intent)
        activity.finish()
    }
}

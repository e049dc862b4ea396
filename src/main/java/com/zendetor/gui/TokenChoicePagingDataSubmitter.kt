/*
 * Function object that passes each PagingData page stream to the token list adapter, bound to the
 * activity's lifecycle.
 */
package com.zendetor.gui

import androidx.paging.PagingData
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity

class TokenChoicePagingDataSubmitter(private val activity: WalletChoiceTokensActivity) :
    (PagingData<TokenInfoJoinSplTokenRates>) -> Unit {
    override fun invoke(data: PagingData<TokenInfoJoinSplTokenRates>) {
        // Throws if the activity has not created tokenAdapter yet.
        activity.tokenAdapter!!.submitData(activity.lifecycle, data)
    }
}

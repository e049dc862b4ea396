package com.zendetor.gui

import androidx.paging.PagingData
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity

/**
 * Hands each page of the mint list to the choice screen's mint adapter, bound to the activity's
 * lifecycle.
 */
class MintListCallback(private val activity: WalletChoiceTokensActivity) : (PagingData<SplTokenJoinTokenInfoRate>) -> Unit {
    override fun invoke(data: PagingData<SplTokenJoinTokenInfoRate>) {
        activity.mintAdapter!!.submitData(activity.lifecycle, data)
    }
}

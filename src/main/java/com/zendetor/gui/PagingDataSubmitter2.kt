package com.zendetor.gui

import androidx.paging.PagingData
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity

class PagingDataSubmitter2(private val activity: WalletChoiceTokensActivity) :
    (PagingData<SplTokenJoinTokenInfo>) -> Unit {
    override fun invoke(data: PagingData<SplTokenJoinTokenInfo>) {
        // tokenAdapter must be set before the first emission, or this line throws. Submission is
        // bound to the activity's lifecycle.
        activity.tokenAdapter!!.submitData(activity.lifecycle, data)
    }
}

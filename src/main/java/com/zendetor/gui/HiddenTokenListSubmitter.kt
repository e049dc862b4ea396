/*
 * Passes each new page of hidden tokens to the activity's adapter, and ties the submission to the
 * activity lifecycle so it is cancelled when that lifecycle is destroyed.
 */
package com.zendetor.gui

import androidx.paging.PagingData
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.gui.ui.token_search.hidden_token.HiddenTokenActivity

class HiddenTokenListSubmitter(private val activity: HiddenTokenActivity): (PagingData<SplTokenJoinTokenInfo>) -> Unit {
    override fun invoke(pagingData: PagingData<SplTokenJoinTokenInfo>) { activity.hiddenTokenAdapter.submitData(activity.lifecycle, pagingData) }
}

package com.zendetor.gui

import androidx.paging.PagingData
import com.zendetor.gui.ui.token_search.hidden_token.HiddenTokenActivity

class HiddenTokenListSubmitter(private val activity: HiddenTokenActivity): (PagingData<Any>) -> Unit {
    /**
     * Submission is bound to the activity lifecycle and stops when the activity is destroyed.
     */
    override fun invoke(it: PagingData<Any>) { activity.hiddenTokenAdapter.submitData(activity.lifecycle, it) }
}

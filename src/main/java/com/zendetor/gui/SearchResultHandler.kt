package com.zendetor.gui

import androidx.lifecycle.Observer
import androidx.paging.PagingData
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity

/**
 * Hands each page of search results to the search page's list, bound to the activity's lifecycle.
 */
class SearchResultHandler(private val activity: WalletSearchTokensActivity) : Observer<PagingData<SplTokenJoinTokenInfo>> {
    override fun onChanged(value: PagingData<SplTokenJoinTokenInfo>) {
        activity.searchTokensAdapter.submitData(activity.lifecycle, value)
    }
}

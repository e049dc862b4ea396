package com.zendetor.gui

import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Fills the search page before anything is typed: every token of the chain.
 */
class SearchInitCoroutine(private val activity: WalletSearchTokensActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.searchTokens("")
    }
}

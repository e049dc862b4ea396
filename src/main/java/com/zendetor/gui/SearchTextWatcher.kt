package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity

/**
 * Searches the chain's tokens for the typed text; the new results scroll back to the top.
 */
class SearchTextWatcher(private val activity: WalletSearchTokensActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        activity.isSearchEnabled = true
        activity.searchTokens(s.toString().trim())
    }
}

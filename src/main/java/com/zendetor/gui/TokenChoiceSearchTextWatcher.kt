/*
 * Each change to the search field starts a new token load; the two callbacks that fire before the
 * change do nothing.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity

/**
 * Reloads the token choice list for the typed text.
 */
class TokenChoiceSearchTextWatcher(private val activity: WalletChoiceTokensActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Whitespace is trimmed, so "  usdc " searches for "usdc" and a field of only spaces
        // searches with an empty string. Every edit starts a load, and nothing batches them.
        activity.loadTokens(s.toString().trim())
    }
}

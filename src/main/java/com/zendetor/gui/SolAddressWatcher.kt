package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment
import java.util.regex.Pattern
import kotlinx.coroutines.launch

/**
 * Watches the Solana send screen's address field: the add-to-address-book tip hides on each edit,
 * and a complete Base58 address is looked up in the address book, which shows the tip again when
 * the address is not saved.
 */
class SolAddressWatcher(private val fragment: WalletSolSendFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val address = fragment.binding.etAddress.text.toString().trim()
        fragment.binding.tvClickToAdd.visibility = View.INVISIBLE
        if (!Pattern.matches("^[1-9A-HJ-NP-Za-km-z]{32,44}\$", address)) return
        fragment.lifecycleScope.launch { checkSolAddress(address, fragment) }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

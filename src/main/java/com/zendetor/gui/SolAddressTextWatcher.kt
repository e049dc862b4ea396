/*
 * Watches the Solana address field: each edit hides the add hint and, if the trimmed text is a 32
 * to 44 character base58 string, cancels the previous lookup and starts a new one.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class SolAddressTextWatcher(private val fragment: SolWalletNftDetailSendFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        with(fragment) {
            val address = binding.etAddress.text.toString().trim()
            binding.tvClickToAdd.visibility = View.INVISIBLE

            // Invalid text returns here, leaving any running lookup untouched.
            if (!Pattern.matches("^[1-9A-HJ-NP-Za-km-z]{32,44}\$", address)) return
            loadJob?.cancel()
            loadJob = lifecycleScope.launch(block = SolAddressLookupCoroutine(address, this@with))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
}

package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity
import kotlinx.coroutines.launch
import java.util.regex.Pattern

/**
 * Looks up the token at the typed address once it is a valid address of the current chain; each
 * edit clears the previous error and cancels a lookup still running.
 */
class TokenAddressTextWatcher(private val activity: AddCustomTokenActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val address = s.toString().trim()
        activity.binding.tvError.visibility = View.INVISIBLE
        activity.disableConfirmButton()
        activity.loadJob?.cancel()
        if (ParticleNetwork.isEvmChain()) {
            if (EthUtils.isAddress(address)) {
                activity.loadJob = activity.lifecycleScope.launch { activity.checkTokenExists(address) }
            }
        } else if (Pattern.matches("^[1-9A-HJ-NP-Za-km-z]{32,44}$", address)) {
            activity.loadJob = activity.lifecycleScope.launch { AddCustomTokenLoader(address, activity).load() }
        }
    }
}

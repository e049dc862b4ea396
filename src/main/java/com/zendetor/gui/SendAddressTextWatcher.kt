package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import kotlinx.coroutines.launch
import java.util.regex.Pattern

/**
 * A custom [TextWatcher] for the send address field in the Wallet EVM send fragment.
 *
 * On every change it clears the previous error and recent list, then, depending on the
 * format of the entered address, starts a lookup job in the fragment or hides the hint.
 */
internal class SendAddressTextWatcher(private val fragment: WalletEvmSendFragment) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Only this callback does work. It reads the field's text rather than s and trims it before
     * checking.
     */
    override fun afterTextChanged(s: Editable?) {
        fragment.binding.let {
            it.etAddress.error = null
            val addressStr = it.etAddress.text.toString().trim()
            it.tvError.visibility = View.INVISIBLE
            // Recent suggestions are cleared and the adapter reattached on every edit, before any
            // new lookup starts.
            fragment.recentAdapter.setList(arrayListOf())
            it.rvRecent.adapter = fragment.recentAdapter
            // Tron uses a 32–44 character base58 pattern. Other chains use EthUtils.isAddress.
            if ((!ParticleNetwork.chainInfo.isTron() && EthUtils.isAddress(addressStr)) ||
                (ParticleNetwork.chainInfo.isTron() && Pattern.matches(
                    "^[1-9A-HJ-NP-Za-km-z]{32,44}\$", addressStr
                ))
            ) {
                fragment.estimateGas()
                // Cancelling the previous job first means only the lookup for the latest text
                // keeps running.
                fragment.job?.cancel()
                fragment.job =
                    fragment.lifecycleScope.launch { loadEvmSendAddress(addressStr, fragment) }
            } else if (AmountFormatUtils.hasDecimalPoint(addressStr)) {
                fragment.job?.cancel()
                fragment.job =
                    fragment.lifecycleScope.launch(block = EvmRecipientLookup(addressStr, fragment))
            } else {
                // Neither an address nor dotted text, so only the hint is hidden.
                it.tvHint.visibility = View.INVISIBLE
            }
        }
    }
}

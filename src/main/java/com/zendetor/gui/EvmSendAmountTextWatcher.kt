/*
 * Reacts to edits of the EVM send amount: a lone dot becomes "0." with the cursor at the end;
 * other input refreshes the fiat estimate and the gas fee.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

class EvmSendAmountTextWatcher(private val fragment: WalletEvmSendFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val fragment = fragment
        val inputStr = fragment.binding.amountInput.text.toString().trim()
        // setText fires this watcher again; that pass sees "0." and takes the else branch.
        if (inputStr == ".") {
            fragment.binding.amountInput.setText("0.")
            fragment.binding.amountInput.setSelection(fragment.binding.amountInput.text.length)
        } else {
            if (inputStr.isNotEmpty()) {
                val value = inputStr.toDouble() * fragment.baseFee
                fragment.binding.fiatValueText.text = NumberFormatter.formatDouble(
                    value, "≈${ParticleNetwork.getFiatCoin().symbol}", "", 3
                )
                fragment.estimateGas()
            } else {
                // Empty input shows the fiat symbol, then 0 and a space, and skips gas estimation.
                fragment.binding.fiatValueText.text = "≈${
                    ParticleNetwork.getFiatCoin().symbol
                }${0} "
            }
            // Runs for both empty and non-empty input, but not in the lone-dot case.
            WalletEvmSendFragment.updateGasFee(fragment)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}

/*
 * Writes the received token amount string into the SOL send fragment's amount input.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment

class SolAmountSetter(private val fragment: WalletSolSendFragment) : (String?) -> Unit {
    override fun invoke(tokenAmount: String?) {
        fragment.binding.amountInput.setText(tokenAmount)
    }
}

/*
 * Fills the amount field with the selected token's whole balance when the max control is clicked.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment

class MaxAmountClickListener(private val fragment: WalletSolSendFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Nothing happens until tokenRates has been loaded.
        val info = fragment.tokenRates ?: return
        try {
            // toLong throws on a non-integer balance string, which lands in the catch; a zero
            // balance leaves the field unchanged.
            val amount = info.tokenInfo.amount.toLong()
            if (amount != 0L) {
                val tokenInfo = info.tokenInfo
                // Commas are stripped from the formatted amount so the field holds a plain number.
                fragment.binding.amountInput.setText(
                    NumberFormatter.formatAmount(
                        tokenInfo.amount, tokenInfo.decimals, "", "", 9
                    ).replace(",", "")
                )
                // Moves the cursor to the end of the filled-in amount.
                fragment.binding.amountInput.setSelection(fragment.binding.amountInput.text.length)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

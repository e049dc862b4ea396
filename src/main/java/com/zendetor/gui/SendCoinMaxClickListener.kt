package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

/**
 * Fills the EVM send screen's amount with the whole balance of the selected token; without a
 * selected token, or with a zero balance, the click does nothing.
 */
class SendCoinMaxClickListener(private val fragment: WalletEvmSendFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val tokenInfo = fragment.selectedTokenInfo?.tokenInfo ?: return
        if (tokenInfo.amount.toLong() == 0L) return
        fragment.binding.e.setText(
            NumberFormatter.formatAmount(tokenInfo.amount, tokenInfo.decimals, "", "", 9).replace(",", "")
        )
        fragment.binding.e.setSelection(fragment.binding.e.text.length)
    }
}

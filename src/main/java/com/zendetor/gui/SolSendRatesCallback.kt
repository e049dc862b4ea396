/*
 * Applies a newly chosen Solana token to the send screen. It stores the rates, loads the logo and
 * sets the symbol, builds the Max label from the balance, and refills the amount from the pending
 * base-unit amount.
 */
package com.zendetor.gui

import android.text.TextUtils
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment
import com.zendetor.gui.utils.Constants
import java.math.BigDecimal
import kotlin.math.pow

class SolSendRatesCallback(private val fragment: WalletSolSendFragment) : (TokenInfoJoinSplTokenRates) -> Unit {
    override fun invoke(rate: TokenInfoJoinSplTokenRates) {
        // Cleared first so a previous token's amount is not kept when the new amount is zero.
        fragment.binding.amount.text = ""
        fragment.tokenRates = rate
        TokenLogoLoader.loadTokenInfoLogo(rate, fragment.binding.logo)
        fragment.binding.symbol =
            if (rate.tokenInfo.address == Constants.NATIVE) {
                ParticleNetwork.getChainInfo().nativeCurrency.symbol
            } else {
                if (!TextUtils.isEmpty(rate.symbol)) {
                    rate.symbol!!
                } else {
                    AmountFormatUtils.shortenAddress(rate.tokenInfo.address)
                }
            }
        // This symbol keys on fragment.token, not on the rate's address, and becomes empty in the
        // label when rate.symbol is null.
        val symbol =
            if (fragment.token == Constants.NATIVE) {
                ParticleNetwork.getChainInfo().nativeCurrency.symbol
            } else {
                rate.symbol
            }
        val amountText = NumberFormatter.formatAmount(rate.tokenInfo.amount, rate.tokenInfo.decimals, ParticleNetwork.getContext().getString(R.string.pn_send_max) + "(", " " + (symbol ?: "") + ')', 9)
        fragment.binding.maxText.text = amountText
        // toAmount is in base units; dividing by 10^decimals gives the shown value, e.g. 2500000
        // with 6 decimals is 2.5.
        val amountBigDecimal = BigDecimal(fragment.toAmount.toString()).divide(BigDecimal(10.0.pow(rate.tokenInfo.decimals.toDouble())))
        if (amountBigDecimal > BigDecimal.valueOf(0)) {
            fragment.binding.amount.text = amountBigDecimal.stripTrailingZeros().toPlainString()
        }
    }
}

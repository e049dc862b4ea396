/*
 * Applies a chosen token to the EVM send screen. It clears the amount, stores the selection, fills
 * in the symbol, max label and suffix, refills any pending amount in token units, sets the rate
 * and re-estimates gas.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.utils.Constants
import java.math.BigDecimal
import kotlin.jvm.internal.Lambda
import kotlin.math.pow

class TokenSelectedLambda(private val fragment: WalletEvmSendFragment) :
    Lambda<Unit>(1), (TokenInfoJoinSplTokenRates) -> Unit {
    override fun invoke(rates: TokenInfoJoinSplTokenRates) {
        fragment.binding.amountEdit.setText("")
        fragment.selectedTokenInfo = rates
        fragment.binding.rates = rates
        fragment.binding.logoUrl = rates.logoURI
        // Falls back from the token symbol to the rates symbol, then to the first five address
        // characters; for example, address 0xabcdef gives 0xabc.
        fragment.binding.tokenSymbol = if (!rates.tokenInfo.tokenSymbol.isNullOrEmpty()) rates.tokenInfo.tokenSymbol!!
        else if (!rates.symbol.isNullOrEmpty()) rates.symbol!!
        else if (rates.tokenInfo.address.length > 5) rates.tokenInfo.address.substring(0, 5) else rates.tokenInfo.address
        // The max label shows the holding, formatted with the token's decimals, after the
        // localized max prefix and an opening bracket.
        fragment.binding.maxText.text = NumberFormatter.formatAmount(
            rates.tokenInfo.amount, rates.tokenInfo.decimals, "${fragment.getString(R.string.pn_send_max)}(", "",
            9
        )
        // The native coin uses the chain's currency symbol. Each branch ends with ")" to close the
        // bracket opened in the max label.
        fragment.binding.symbolText.text = if (rates.tokenInfo.address == Constants.NATIVE) " ${ParticleNetwork.getChainInfo().nativeCurrency.symbol})"
        else if (!rates.symbol.isNullOrEmpty()) " ${rates.symbol!!.trim()})" else ")"
        // toAmount is treated as a raw amount, and dividing it by 10^decimals gives token units;
        // for example, 1500000 with 6 decimals gives 1.5.
        BigDecimal(fragment.toAmount.toString())
            .divide(BigDecimal(10.0.pow(rates.tokenInfo.decimals)))
            .let { if (it > BigDecimal.valueOf(0L)) {
                    // Only positive amounts are written back, so a zero amount leaves the field
                    // empty.
                    fragment.binding.amountEdit.setText(it.stripTrailingZeros().toPlainString())
                } }
        // A missing rate becomes 0.0.
        fragment.tokenRate = fragment.selectedTokenInfo!!.rate ?: 0.0
        fragment.estimateGas()
    }
}

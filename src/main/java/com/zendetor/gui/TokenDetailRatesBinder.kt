/*
 * Binds a token with its rate to the EVM token detail screen: the amount, its fiat value prefixed
 * with an approximate sign and the fiat symbol, and a display symbol.
 */
package com.zendetor.gui

import android.text.TextUtils
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment

class TokenDetailRatesBinder(private val fragment: WalletTokenDetailEvmFragment) : Function1<TokenInfoJoinSplTokenRates, Unit> {
    override fun invoke(tokenJoin: TokenInfoJoinSplTokenRates) {
        fragment.binding.rates = tokenJoin
        val formattedAmount =
            NumberFormatter.formatAmount(tokenJoin.tokenInfo.amount, tokenJoin.tokenInfo.decimals, "", "", 9)
        fragment.binding.tvAmount.text = formattedAmount
        val formattedScaledAmount = NumberFormatter.formatScaledAmount(
            tokenJoin.rate ?: 0.0,
            tokenJoin.tokenInfo.amount,
            tokenJoin.tokenInfo.decimals,
            "\u2248${ParticleNetwork.getFiatCoin().symbol}",
            ""
        )
        fragment.binding.tvRate.text = formattedScaledAmount
        val symbol = when {
            !TextUtils.isEmpty(tokenJoin.tokenInfo.tokenSymbol) -> tokenJoin.tokenInfo.tokenSymbol!!
            !TextUtils.isEmpty(tokenJoin.symbol) -> tokenJoin.symbol!!
            // Falls back to the first five characters of the address, e.g. "0x1234abcd" shows as
            // "0x123"; addresses of five characters or fewer show in full.
            tokenJoin.tokenInfo.address.length > 5 -> tokenJoin.tokenInfo.address.substring(0, 5)
            else -> tokenJoin.tokenInfo.address
        }
        fragment.binding.tvSymbol.text = symbol
    }
}

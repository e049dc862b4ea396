/*
 * Binds a token's joined info and rate to the Solana token detail view. It formats the raw amount
 * with the token's decimals, shows the fiat value prefixed by ≈ and the user's fiat symbol, and
 * picks the symbol label through fallbacks.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment

@Suppress("FunctionName", "ClassName")
class TokenDetailRatesUpdater(val fragment: WalletTokenDetailSolFragment) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // The unchecked cast throws ClassCastException for any other value, including null.
        val tokenJoin = value as TokenInfoJoinSplTokenRates
        fragment.binding!!.rates = tokenJoin
        fragment.binding!!.tvAmount.text = NumberFormatter.formatAmount(
            tokenJoin.tokenInfo.amount,
            tokenJoin.tokenInfo.decimals,
            "",
            "",
            9,
        )

        fragment.binding!!.tvRate.text = NumberFormatter.formatScaledAmount(
            tokenJoin.rate?.toDouble() ?: 0.0,
            tokenJoin.tokenInfo.amount,
            tokenJoin.tokenInfo.decimals,
            prefix = "≈" + ParticleNetwork.getFiatCoin().symbol,
            sufix = ""
        )
        // The label uses tokenInfo.tokenSymbol first, then the joined symbol, then the address's
        // first five characters. An address of five or fewer characters is shown whole.
        fragment.binding!!.tvSymbol.text = if (!tokenJoin.tokenInfo.tokenSymbol.isNullOrEmpty()) tokenJoin.tokenInfo.tokenSymbol else if (!tokenJoin.symbol.isNullOrEmpty()) tokenJoin.symbol else if (tokenJoin.tokenInfo.address.length > 5) tokenJoin.tokenInfo.address.substring(
            0,
            5
        ) else tokenJoin.tokenInfo.address
    }
}

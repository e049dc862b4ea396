/*
 * Fills a TextView with a readable token label from either of two joined token query results. Each
 * overload tries a stored symbol first. Failing that, it uses the chain's native currency symbol
 * when the address equals Constants.NATIVE, or else a shortened address. With no symbol and an
 * empty address the view's text is left unchanged.
 */
package com.zendetor.gui

import android.text.TextUtils
import android.widget.TextView
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants

object TokenSymbolBinder {
    @JvmStatic
    fun bindTokenSymbol(textview: TextView, tokenJoin: TokenInfoJoinSplTokenRates) {
        // The token-info symbol wins over the joined symbol, which is only used when the former is
        // empty.
        if (!TextUtils.isEmpty(tokenJoin.tokenInfo.tokenSymbol)) {
            textview.text = tokenJoin.tokenInfo.tokenSymbol
        } else if (!TextUtils.isEmpty(tokenJoin.symbol)) {
            textview.text = tokenJoin.symbol
        } else {
            val address = tokenJoin.tokenInfo.address
            if (!TextUtils.isEmpty(address)) {
                if (address == Constants.NATIVE) {
                    textview.text = ParticleNetwork.getChainInfo().nativeCurrency.symbol
                } else {
                    // Shortening is delegated here, unlike the fixed five-character cut in the
                    // other overload.
                    textview.text = AmountFormatUtils.shortenAddress(address)
                }
            }
        }
    }

    @JvmStatic
    fun bindTokenSymbol(textview: TextView, tokenJoin: SplTokenJoinTokenInfo) {
        // splToken is asserted non-null, so a join without one throws.
        if (!TextUtils.isEmpty(tokenJoin.splToken!!.symbol)) {
            textview.text = tokenJoin.splToken!!.symbol
        } else {
            var address = tokenJoin.splToken!!.address
            if (!TextUtils.isEmpty(address)) {
                if (address == Constants.NATIVE) {
                    textview.text = ParticleNetwork.getChainInfo().nativeCurrency.symbol
                } else {
                    // Keeps the first five characters, so "abcdefgh" becomes "abcde...", while
                    // addresses of five or fewer characters are shown whole.
                    if(address.length > 5) address = "${address.substring(0,5)}..."
                    textview.text = address
                }
            }
        }
    }
}

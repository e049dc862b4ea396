/*
 * Holds one side of a bridge selection (chain, token from either of two sources, amount strings)
 * and turns it into display labels, with a select prompt for anything not chosen.
 */
package com.zendetor.gui.ui.bridge.data

import android.content.Context

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.gui.R
import com.zendetor.gui.TokenDisplayUtils

import network.particle.chains.ChainInfo

data class BridgeData(
    var chainInfo: ChainInfo?,
    var tokenInfoJoinSplTokenRates: TokenInfoJoinSplTokenRates? = null,
    var splToken: SplToken? = null,
    var uiAmount: String = "",
    var uiAmountUsd: String = ""
) {
    fun getNetworkName(context: Context): String {
        // Removes every " Mainnet" in the full name, so "Ethereum Mainnet" becomes "Ethereum".
        return chainInfo?.fullname?.replace(" Mainnet", "") ?: context.getString(R.string.pn_select_network)
    }

    fun getTokenName(context: Context): String {
        // Token info wins over splToken; a null symbol gives an empty string, not the prompt.
        if (tokenInfoJoinSplTokenRates?.tokenInfo != null) {
            return tokenInfoJoinSplTokenRates?.tokenInfo?.let { TokenDisplayUtils.getDisplaySymbol(it) } ?: ""
        } else if (splToken != null) {
            return splToken?.symbol ?: ""
        }
        return context.getString(R.string.pn_select_token)
    }
}

/*
 * Loads the chosen SPL token for the bridge activity's destination chain, resets the destination
 * amounts, then requests a new quote.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.bridge.PNBridgeActivity

class SplTokenLoader(
    private val activity: PNBridgeActivity,
    private val tokenAddress: String
) {
    suspend fun load() {
        // The lookup key is the lowercased chain name, the chain id and the token address; a null
        // toData or chainInfo throws here.
        val clearTheme = DBService.getSplTokenDao().getSplToken(
            activity.toData?.chainInfo?.name?.lowercase()!!,
            activity.toData?.chainInfo?.id!!,
            tokenAddress
        )
        activity.toData!!.also {
            it.splToken = clearTheme
            // The amounts are cleared before fetchQuote so that it does not start from values
            // computed for the previous token.
            it.uiAmount = ""
            it.uiAmountUsd = ""
            activity.toData = it
        }

        activity.fetchQuote()
    }
}

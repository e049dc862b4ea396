/*
 * Derives the label and the amount text shown for a token.
 */
package com.zendetor.gui

import android.text.TextUtils
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.base.utils.ChainUtils

object TokenDisplayUtils {
    fun getDisplaySymbol(token: TokenInfo): String {
        // Fallback order: the token's own symbol; else, for a native token, the chain's native
        // currency symbol; else a shortened form of the token address.
        return if (!TextUtils.isEmpty(token.tokenSymbol)) {
            token.tokenSymbol!!
        } else {
            if (token.isNative) {
                ChainUtils.getChainInfo(token.chainId).nativeCurrency.symbol
            } else {
                AmountFormatUtils.abbreviateAddress(token.address)
            }
        }
    }

    fun formatAmount(token: TokenInfo): String {
        // The raw amount is scaled by the token's decimals inside NumberFormatter.
        return NumberFormatter.formatAmount(token.amount, token.decimals, "", "", 9)
    }
}

/*
 * Supplies two comparators that sort token lists: native tokens first, then fiat value (scaled
 * amount times rate or price) descending, then amount descending. The two follow this order but
 * read different models and differ in their last tie-break.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.net.data.resp.BridgeSupportedToken
import com.zendetor.base.isEvmNativeAddress
import java.math.BigDecimal

object TokenComparators {
    val tokenInfoComparator =
        Comparator<TokenInfoJoinSplTokenRates> { token1: TokenInfoJoinSplTokenRates, token2: TokenInfoJoinSplTokenRates ->
            compareTokenInfo(
                token1,
                token2
            )
        }

    val bridgeTokenComparator =
        Comparator<BridgeSupportedToken> { token1: BridgeSupportedToken, token2: BridgeSupportedToken ->
            compareBridgeTokens(token1, token2)
        }
}

private fun compareTokenInfo(
    token1: TokenInfoJoinSplTokenRates,
    token2: TokenInfoJoinSplTokenRates
): Int {
    // Native status decides first. When both tokens are native or neither is, the order falls
    // through to value.
    if (token1.tokenInfo.isNative && !token2.tokenInfo.isNative) {
        return -1
    } else if (!token1.tokenInfo.isNative && token2.tokenInfo.isNative) {
        return 1
    } else {
        //sort by value1
        val value1 = EthUtils.formatUnits(token1.tokenInfo.amount, token1.tokenInfo.decimals)
            .multiply(
                BigDecimal.valueOf(
                    token1.rate?.toDouble() ?: 0.0
                )
            )
        val value2 = EthUtils.formatUnits(token2.tokenInfo.amount, token2.tokenInfo.decimals)
            .multiply(
                BigDecimal.valueOf(
                    token2.rate?.toDouble() ?: 0.0
                )
            )
        // A missing rate makes the value 0. Comparing value2 with value1 puts larger values first,
        // so values 5 and 2 order the 5 token before the 2 token.
        val valueComp = value2.compareTo(value1)
        if (valueComp != 0) {
            return valueComp
        }
        //sort by amount
        val amountComp = token2.tokenInfo.amount.compareTo(token1.tokenInfo.amount)
        if (amountComp != 0) {
            return amountComp
        }
        // The last tie-break is updateTime ascending, with smaller times first.
        return token1.tokenInfo.updateTime.compareTo(token2.tokenInfo.updateTime)
    }
}

private fun compareBridgeTokens(
    token1: BridgeSupportedToken,
    token2: BridgeSupportedToken
): Int {
    // Native status here comes from isEvmNativeAddress on each token address.
    if (isEvmNativeAddress(token1.address) && !isEvmNativeAddress(token2.address)) {
        return -1
    } else if (!isEvmNativeAddress(token1.address) && isEvmNativeAddress(token2.address)) {
        return 1
    } else {
        //sort by value1
        val value1 = EthUtils.formatUnits(token1.amount, token1.decimals)
            .multiply(
                BigDecimal.valueOf(token1.price)
            )
        val value2 = EthUtils.formatUnits(token2.amount, token2.decimals)
            .multiply(
                BigDecimal.valueOf(token2.price)
            )
        // Higher value first.
        val valueComp = value2.compareTo(value1)
        if (valueComp != 0) {
            return valueComp
        }

        //sort by amount
        val amountComp = EthUtils.formatUnits(token2.amount, token2.decimals).compareTo(
            EthUtils.formatUnits(
                token1.amount,
                token1.decimals
            )
        )
        // Amounts are compared after scaling by decimals, so tokens with different decimals
        // compare by real quantity, and BigDecimal compareTo ignores scale.
        if (amountComp != 0) {
            return amountComp
        }

        // Full ties return 0, so a stable sort keeps their existing order.
        return 0
    }
}

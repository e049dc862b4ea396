/*
 * Loads one token chosen for a swap and installs it on the SwapActivity. When isRatesLookup is
 * true it becomes the bottom (to) token, otherwise the top (from) token. Native-address tokens
 * come from the wallet's token table joined with rates, and other tokens come from the SPL token
 * table by chain and address. After the token is set the matching views refresh, and choosing a
 * from token also clears the amount and fetches the price again.
 */
package com.zendetor.gui

import android.text.TextUtils
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.Constants

internal class SwapTokenLoader(
    private val isRatesLookup: Boolean,
    private val tokenAddress: String,
    private val activity: SwapActivity,
) {
    
    suspend fun load() {
        if (isRatesLookup) {
            // isEvmNativeAddress chooses the table to query. The joined query is also keyed by the
            // wallet address.
            if (tokenAddress.isEvmNativeAddress()) {
                val tokenWithRate: TokenInfoJoinSplTokenRates = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
                    ParticleWallet.getWalletAddress(),
                    ParticleNetwork.getChainName(),
                    ParticleNetwork.getChainId(),
                    tokenAddress
                )
                val logo = TokenLogoLoader.loadTokenInfoLogo(tokenWithRate, null)
                
                // Throws NullPointerException if the stored row has no tokenSymbol.
                activity.viewModel.toToken = SwapTokenInfo(
                    tokenAddress,
                    tokenWithRate.tokenInfo.tokenSymbol!!,
                    logo,
                    tokenWithRate.tokenInfo.decimals
                )
                activity.updateBottomToken()
                activity.resetCountdown()
            } else {
                // A missing row makes the token!! below throw NullPointerException. A null logo
                // URI is passed on as an empty string, and the logo is loaded into the bottom icon
                // view.
                val token = DBService.splTokenDao.getSplToken(
                    ParticleNetwork.getChainName(),
                    ParticleNetwork.getChainId(),
                    tokenAddress
                )
                val logo = TokenLogoLoader.loadLogoByAddress(
                    activity.binding.ivBottomTokenIcon,
                    token!!.address,
                    token.logoURI ?: ""
                )
                activity.viewModel.toToken =
                    SwapTokenInfo(tokenAddress, token.symbol ?: "", logo, token.decimals)
                activity.updateBottomToken()
                activity.resetCountdown()
                // Only the non-native to-token path calls resetDisplay.
                activity.resetDisplay()
            }
        } else {
            if (tokenAddress.isEvmNativeAddress()) {
                val tokenWithRate: TokenInfoJoinSplTokenRates = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
                    ParticleWallet.getWalletAddress(),
                    ParticleNetwork.getChainName(),
                    ParticleNetwork.getChainId(),
                    tokenAddress
                )
                // The symbol falls back in order: the chain's native currency symbol for the
                // Constants.NATIVE address, then the joined symbol if it is not null or empty,
                // then a shortened address.
                val tokenSymbol = if (tokenWithRate.tokenInfo.address == Constants.NATIVE) {
                    ParticleNetwork.getChainInfo().nativeCurrency.symbol
                } else if (!TextUtils.isEmpty(tokenWithRate.symbol)) {
                    tokenWithRate.symbol!!
                } else {
                    AmountFormatUtils.shortenAddress(tokenWithRate.tokenInfo.address)
                }
                val logo = TokenLogoLoader.loadTokenInfoLogo(tokenWithRate, null)
                activity.viewModel.fromToken = SwapTokenInfo(
                    tokenAddress,
                    tokenSymbol,
                    logo,
                    tokenWithRate.tokenInfo.decimals
                )
                activity.updateTopToken()
                // The amount is cleared before the views refresh, so the refresh and the price
                // fetch start from an empty amount with the new from token.
                activity.binding.etAmount.setText("")
                activity.updateBottomToken()
                activity.fetchPrice()
            } else {
                val token = DBService.splTokenDao.getSplToken(
                    ParticleNetwork.getChainName(),
                    ParticleNetwork.getChainId(),
                    tokenAddress
                )
                // Same lookup as in the to-token path, but the logo goes into the top icon view.
                val logo =
                    TokenLogoLoader.loadLogoByAddress(
                        activity.binding.ivTopTokenIcon,
                        token!!.address,
                        token.logoURI ?: ""
                    )
                activity.viewModel.fromToken =
                    SwapTokenInfo(tokenAddress, token.symbol ?: "", logo, token.decimals)
                activity.updateTopToken()
                activity.binding.etAmount.setText("")
                activity.updateBottomToken()
                activity.fetchPrice()
            }
        }
    }
}

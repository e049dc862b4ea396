/*
 * Refreshes the current wallet's token and NFT data for a chain. Non-EVM networks go straight to
 * the Solana fetch. EVM networks first collect extra token addresses from stored wallet tokens,
 * the wallet settings and saved SPL tokens with source 1, and pass them to the EVM fetch.
 * Afterwards, configured display tokens that are not yet stored are inserted with a zero balance.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.service.DBService
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting
import network.particle.chains.ChainInfo
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow

object TokenSyncer {
    suspend fun loadTokens(chainInfo: ChainInfo? = null) {
        // Without chainInfo, the current network's name and id are used.
        val chainName = chainInfo?.name?.lowercase() ?: ParticleNetwork.getChainName()
        val chainId = chainInfo?.id ?: ParticleNetwork.getChainId()

        // This branch checks the current network, even when chainInfo names a different chain.
        if (!ParticleNetwork.isEvmChain()) {
            ParticleNetwork.solana.getTokensAndNFTs(ParticleWallet.walletAddress)
            return
        }

        // Duplicates are never removed, so one address can appear here more than once.
        val customAddressList: MutableList<String> = ArrayList()

        val tokenInfoList = DBService.getTokenInfoDao()
            .getAllTokenInfo(ParticleWallet.walletAddress, chainName, chainId)

        // The stored native entry is skipped, so only contract addresses are collected.
        tokenInfoList.forEach { one ->
            if (one.tokenInfo.address != "native") {
                customAddressList.add(one.tokenInfo.address)
            }
        }

        if (ParticleWalletSetting.isDisplayTokenAddress) {
            customAddressList.addAll(ParticleWalletSetting.displayTokenAddresses)
        }

        if (ParticleWalletSetting.isPriorityTokenAddress) {
            customAddressList.addAll(ParticleWalletSetting.priorityTokenAddresses)
        }

        val spls = DBService.getSplTokenDao().getTokenList(chainName, chainId).filter { it.source == 1 }.map { it.address }

        if (spls.isNotEmpty()){
            customAddressList.addAll(spls)
        }

        ParticleNetwork.evm.getTokensAndNFTsWithTokenAddress(
            ParticleWallet.walletAddress, customAddressList, chainInfo
        )

        // Display tokens are only seeded when display-token mode is on.
        if (!ParticleWalletSetting.isDisplayTokenAddress) return

        val displayTokens = ParticleWalletSetting.displayTokenAddresses.mapNotNull { address ->
            DBService.getSplTokenDao().getSplToken(
                chainName,
                chainId,
                address
            )
        }

        // Display addresses with no saved SPL token were dropped by mapNotNull, so nothing remains
        // to seed.
        if (displayTokens.isEmpty()) return

        // Store display tokens that the wallet doesn't hold yet with a zero balance
        displayTokens.forEach { token ->
            val wallToken = DBService.getTokenInfoDao().getWalletTokenByAddress(
                ParticleWallet.walletAddress,
                chainName,
                chainId,
                token.address
            )

            // Tokens the wallet already stores are left as they are, so a display token is
            // inserted only on a sync that finds it missing.
            if (wallToken == null) {
                // The last field is 10 raised to the token's decimals; for example, decimals 6
                // gives 1000000.
                val newToken = TokenInfo(
                    ParticleWallet.walletAddress,
                    chainName,
                    chainId,
                    token.address,
                    token.symbol,
                    BigInteger.valueOf(0),
                    token.decimals,
                    1,
                    System.currentTimeMillis(),
                    BigDecimal.valueOf(10.0.pow(token.decimals)).toBigInteger()
                )
                DBService.getTokenInfoDao().insert(newToken)
            }
        }
    }
}

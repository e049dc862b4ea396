/*
 * Reads a token's decimals from the local token table, matched on the current wallet address,
 * chain name, chain id and the token address.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

object TokenDecimalsProvider {
    /**
     * 获取代币的精度
     */
    suspend fun getTokenDecimals(tokenAddress: String): Int {
        return DBService.tokenInfoDao.getTokenInfoJoinByAddress(
            ParticleWallet.getWalletAddress(),
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(),
            tokenAddress
        ).tokenInfo.decimals
    }
}

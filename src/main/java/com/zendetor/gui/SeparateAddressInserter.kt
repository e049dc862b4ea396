/*
 * Makes sure the token table has a placeholder row of the given type for the current chain, and
 * inserts one only when the DAO reports none. The row holds the wallet address, zero amounts, an
 * empty string field and the current time. Its label is "Separate10" when type equals
 * Constants.separateTitleAdded and "Separate20" for any other type.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants
import java.math.BigInteger

class SeparateAddressInserter: BaseViewModel() {

    suspend fun ensureSeparateAddress(type: Int) {
        val isAdded = DBService.tokenInfoDao.isSeparateAddressExist(
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(),
            type
        )
        if (!isAdded) {
            val tokenInfo = TokenInfo(
                ParticleWallet.getWalletAddress(),
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                if (type == Constants.separateTitleAdded) {
                    "Separate10"
                } else {
                    "Separate20"
                },
                "",
                BigInteger.valueOf(0),
                0,
                type,
                System.currentTimeMillis(),
                BigInteger.valueOf(0),
            )
            DBService.tokenInfoDao.insertSeparateAddress(tokenInfo)
        }
    }
}

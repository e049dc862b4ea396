/*
 * Builds a Room-backed PagingSource of the current wallet's transactions on the current chain,
 * filtered by a status and, unless the address is Constants.NATIVE, by a token mint address. Each
 * invoke creates a new source and reads the wallet address and chain at that moment, so after a
 * wallet or chain switch the next source queries the new pair. A Paging source cannot be reused
 * once invalidated, so this provider acts as the factory that supplies each replacement.
 */
package com.zendetor.gui

import androidx.paging.PagingSource
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants

class TransPagingSourceProvider(private val address: String, private val status: TransStatus) : Function0<PagingSource<Int, TransInfo>> {
    override fun invoke(): PagingSource<Int, TransInfo> {
        // The wallet address is read once per call and passed both as the owner and, for in and
        // out queries, as the counterpart address.
        val walletAddress = ParticleWallet.walletAddress
        // The native branch uses queries without a mint address; any other value is treated as a
        // mint address.
        return if (address == Constants.NATIVE) {
            when (status) {
                TransStatus.OUT -> {
                    DBService.transDao.getOutTrans(
                        walletAddress,
                        ParticleNetwork.getChainName(),
                        ParticleNetwork.getChainId().toLong(),
                        walletAddress
                    )
                }

                TransStatus.IN -> {
                    DBService.transDao.getInTrans(
                        walletAddress,
                        ParticleNetwork.getChainName(),
                        ParticleNetwork.getChainId().toLong(),
                        walletAddress
                    )
                }

                TransStatus.FAILED -> {
                    DBService.transDao.getFailTrans(
                        walletAddress,
                        ParticleNetwork.getChainName(),
                        ParticleNetwork.getChainId().toLong()
                    )
                }

                else -> {
                    DBService.transDao.getAllTrans(
                        walletAddress,
                        ParticleNetwork.getChainName(),
                        ParticleNetwork.getChainId().toLong()
                    )
                }
            }

        } else {
            when (status) {
                TransStatus.OUT -> {
                    DBService.transDao.getOutTransByMint(
                        walletAddress,
                        ParticleNetwork.getChainName(),
                        ParticleNetwork.getChainId().toLong(),
                        walletAddress,
                        address
                    )
                }

                TransStatus.IN -> {
                    DBService.transDao.getInTransByMint(
                        walletAddress,
                        ParticleNetwork.getChainName(),
                        ParticleNetwork.getChainId().toLong(),
                        walletAddress,
                        address
                    )
                }

                // For a token, the failed and all queries take only the mint address, without the
                // wallet address a second time.
                TransStatus.FAILED -> {
                    DBService.transDao.getFailTransByMint(
                        walletAddress,
                        ParticleNetwork.getChainName(),
                        ParticleNetwork.getChainId().toLong(),
                        address
                    )
                }

                else -> {
                    DBService.transDao.getAllTransByMint(
                        walletAddress,
                        ParticleNetwork.getChainName(),
                        ParticleNetwork.getChainId().toLong(),
                        address
                    )
                }
            }
        }
    }
}

/*
 * Acts as a factory that returns a PagingSource of EVM transaction records for the current wallet
 * address and the current chain name and id. The token address and status choose the DAO query.
 * Every invoke reads the current ParticleWallet and ParticleNetwork values, so a source created
 * after a chain switch queries the new chain. Paging needs a fresh PagingSource after each
 * invalidation, which suits this function form.
 */
package com.zendetor.gui

import androidx.paging.PagingSource
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants

class TransHistoryPager(
    val tokenAddress: String,
    val status: TransStatus,
) : () -> PagingSource<Int, TransInfoEvm> {
    override fun invoke(): PagingSource<Int, TransInfoEvm> {
        // Only an exact match with Constants.NATIVE takes the unfiltered branch; any other string
        // is passed as the mint filter.
        if (tokenAddress == Constants.NATIVE) {
            return when (status) {
                // OUT and IN pass walletAddress a second time as the fourth argument; FAILED and
                // the else branch do not.
                TransStatus.OUT -> DBService.evmTransDao.getOutTrans(
                    ParticleWallet.walletAddress,
                    ParticleNetwork.chainName,
                    ParticleNetwork.chainId,
                    ParticleWallet.walletAddress,
                )
                TransStatus.IN -> DBService.evmTransDao.getInTrans(
                    ParticleWallet.walletAddress,
                    ParticleNetwork.chainName,
                    ParticleNetwork.chainId,
                    ParticleWallet.walletAddress,
                )
                TransStatus.FAILED -> DBService.evmTransDao.getFailTrans(
                    ParticleWallet.walletAddress,
                    ParticleNetwork.chainName,
                    ParticleNetwork.chainId,
                )
                else -> DBService.evmTransDao.getAllTrans(
                    ParticleWallet.walletAddress,
                    ParticleNetwork.chainName,
                    ParticleNetwork.chainId,
                )
            }
        } else {
            return when (status) {
                // Same four queries as the native branch, each with tokenAddress appended as the
                // last argument.
                TransStatus.OUT -> DBService.evmTransDao.getOutTransByMint(
                    ParticleWallet.walletAddress,
                    ParticleNetwork.chainName,
                    ParticleNetwork.chainId,
                    ParticleWallet.walletAddress,
                    tokenAddress,
                )
                TransStatus.IN -> DBService.evmTransDao.getInTransByMint(
                    ParticleWallet.walletAddress,
                    ParticleNetwork.chainName,
                    ParticleNetwork.chainId,
                    ParticleWallet.walletAddress,
                    tokenAddress,
                )
                TransStatus.FAILED -> DBService.evmTransDao.getFailTransByMint(
                    ParticleWallet.walletAddress,
                    ParticleNetwork.chainName,
                    ParticleNetwork.chainId,
                    tokenAddress,
                )
                else -> DBService.evmTransDao.getAllTransByMint(
                    ParticleWallet.walletAddress,
                    ParticleNetwork.chainName,
                    ParticleNetwork.chainId,
                    tokenAddress,
                )
            }
        }
    }
}

/*
 * Remote mediator for paging the current wallet's EVM transactions on the current chain. It covers
 * all native transactions or those of one token address. Only the ALL status launches an initial
 * refresh. Each append or refresh reads the local rows and calls the callback's start when there
 * are none. It then queries the network for the wallet's transactions and calls finish. The result
 * marks the end of pagination.
 */
package com.zendetor.gui

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zendetor.api.getEvm
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.network.FetchCallBack
import com.zendetor.gui.utils.Constants

@OptIn(ExperimentalPagingApi::class)
class TransMediator(
    private val address: String,
    callBack: FetchCallBack,
    private val transStatus: TransStatus
) : RemoteMediator<Int, TransInfoEvm>() {

    val callBack: FetchCallBack = callBack

    private suspend fun fetchTransactions(): Boolean {
        val res = ParticleNetwork.getEvm()
            .getTransactionsByAddress(ParticleWallet.walletAddress)
        return true
    }

    override suspend fun initialize(): InitializeAction {
        return if (transStatus != TransStatus.ALL) {
            InitializeAction.SKIP_INITIAL_REFRESH
        } else {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        }
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, TransInfoEvm>): MediatorResult {

        return try {
            // Older pages are never fetched. Reporting the end stops the pager from asking to
            // prepend again.
            if (loadType == LoadType.PREPEND) {
                return MediatorResult.Success(true)
            }

            val localData = if (address == Constants.NATIVE){
                DBService.getEvmTransDao().getAllEvmTrans(ParticleWallet.walletAddress,
                    ParticleNetwork.chainName, ParticleNetwork.chainId)
            }else{
                DBService.getEvmTransDao().getAllEvmTransByMint(ParticleWallet.walletAddress,
                    ParticleNetwork.chainName, ParticleNetwork.chainId, address)
            }
            if (localData.isEmpty()) {
                callBack.start()
            }
            val result = fetchTransactions()
            callBack.finish()
            MediatorResult.Success(result)
        } catch (e: Exception) {
            callBack.finish()
            MediatorResult.Error(e)
        }
    }


}

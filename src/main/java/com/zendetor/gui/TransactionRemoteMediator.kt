/*
 * Drives remote loading of the wallet's Solana transaction history for Paging. On refresh or
 * append it reads the local native or token transaction list, raises eventStart when that list is
 * empty, then requests transactions from the network, continuing from the oldest stored signature
 * on append. Pagination ends when the network returns nothing; eventFinish is raised on both
 * success and failure, and prepend always ends immediately.
 */
package com.zendetor.gui

import android.text.TextUtils
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.api.infrastructure.net.data.TransOptBody
import com.zendetor.api.service.DBService
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants

@OptIn(ExperimentalPagingApi::class)
class TransactionRemoteMediator(
    transStatus: TransStatus,
    private val address: String,
    private val eventStart: SingleEventLiveData<Boolean>,
    private val eventFinish: SingleEventLiveData<Boolean>,
) : RemoteMediator<Int, TransInfo>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, TransInfo>): MediatorResult {
        return try {
            // loadKey becomes fetchIsEmpty's loadMore flag: false on refresh sends no signature
            // cursor, true on append lets it continue from the oldest stored signature.
            val loadKey = when (loadType) {
                LoadType.REFRESH -> false
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> true
            }
            val localData: List<Any> = if (address == Constants.NATIVE) {
                DBService.transDao.getAllSolTrans(
                    ParticleWallet.getWalletAddress(),
                    ParticleNetwork.chainName, ParticleNetwork.chainId
                )
            } else {
                DBService.transDao.getAllTokenTrans(
                    ParticleWallet.getWalletAddress(),
                    ParticleNetwork.chainName, ParticleNetwork.chainId, address
                )
            }
            // eventStart is raised only when the local list is empty, for example on the first
            // load for this address; otherwise only eventFinish fires.
            if (localData.isEmpty()) {
                eventStart.value = true
            }
            val isEnd = fetchIsEmpty(loadKey)
            eventFinish.value = true
            MediatorResult.Success(endOfPaginationReached = isEnd)
        } catch (e: Exception) {
            eventFinish.value = true
            MediatorResult.Error(e)
        }
    }

    suspend fun fetchIsEmpty(loadMore: Boolean): Boolean {
        // When no signature is stored, an append falls back to the same cursorless body that a
        // refresh uses.
        var pagingBody = TransOptBody(1000)
        if (loadMore) {
            val signature = DBService.transDao.getOldestSignature(
                ParticleWallet.getWalletAddress(), ParticleNetwork.chainName, ParticleNetwork.chainId,
                if (address == Constants.NATIVE) "" else address
            )
            if (!TextUtils.isEmpty(signature)) {
                pagingBody = TransOptBody(1000, signature)
            }
        }
        val isTransactionsEmpty = if (address != Constants.NATIVE) {
            ParticleNetwork.solana.getTokenTransactionsByAddress(
                ParticleWallet.getWalletAddress(),
                address,
                pagingBody
            ).isEmpty()
        } else {
            ParticleNetwork.solana.getTransactionsByAddress(ParticleWallet.getWalletAddress(), pagingBody)
                .isEmpty()
        }
        return isTransactionsEmpty
    }

    /**
     * A refresh runs at startup even when local rows already exist.
     */
    override suspend fun initialize(): InitializeAction = InitializeAction.LAUNCH_INITIAL_REFRESH
}

/*
 * Fills the local token tables for one chain when Paging refreshes. If no displayed tokens exist
 * yet for this wallet and chain, it fetches the token list and then loads tokens. Every load
 * reports that pagination has ended, so only refresh does any work.
 */
package com.zendetor.gui

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate
import com.zendetor.api.service.DBService
import network.particle.chains.ChainInfo

@OptIn(ExperimentalPagingApi::class)
class TokenInfoRemoteMediator(
    val chainInfo: ChainInfo
) : RemoteMediator<Int, SplTokenJoinTokenInfoRate>() {

    /**
     * Makes Paging call load with REFRESH as soon as the pager starts.
     */
    override suspend fun initialize(): InitializeAction {
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, SplTokenJoinTokenInfoRate>): MediatorResult {
        try {
            when (loadType) {
                LoadType.REFRESH -> {
                    // Counts by the current wallet address, the lowercased chain name and the
                    // chain id.
                    val totalTokenCount = DBService.tokenInfoDao.getAllDisplayedCount(
                        ParticleWallet.getWalletAddress(), chainInfo.name.lowercase(), chainInfo.id)

                    // A zero or negative count triggers the fetch. The list fetch runs before the
                    // token load.
                    if (totalTokenCount <= 0) {
                        try {
                            TokenListFetcher.fetchTokenList(chainInfo)
                            TokenSyncer.loadTokens(chainInfo)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return MediatorResult.Error(e)
                        }
                    }
                }
                LoadType.PREPEND -> {
                }
                LoadType.APPEND -> {
                }
            }
            // endOfPaginationReached is true on every path, so Paging never asks this mediator for
            // prepend or append pages.
            return MediatorResult.Success(endOfPaginationReached = true)
        } catch (e: Exception) {
            e.printStackTrace()
            return MediatorResult.Error(e)
        }
    }
}

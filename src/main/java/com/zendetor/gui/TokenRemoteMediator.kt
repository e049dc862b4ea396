/*
 * Paging remote mediator that acts only on refresh: it runs the token list fetch, the token sync
 * and the USD rate sync, and signals start and finish to the UI. Prepend and append loads do
 * nothing. Every successful call reports the end of pagination, so more pages are never requested
 * from here.
 */
package com.zendetor.gui

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

@OptIn(ExperimentalPagingApi::class)
class TokenRemoteMediator(
    private val startEvent: SingleEventLiveData<String>,
    private val finishEvent: SingleEventLiveData<String>,
) : RemoteMediator<Int, TokenInfoJoinSplTokenRates>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, TokenInfoJoinSplTokenRates>,
    ): MediatorResult {
        return try {
            if (loadType == LoadType.REFRESH) {
                val count = DBService.tokenInfoDao.getAllDisplayedCount(
                    ParticleWallet.getWalletAddress(),
                    ParticleNetwork.getChainName(),
                    ParticleNetwork.getChainId(),
                )
                // The start event fires only when no displayed tokens are stored yet for this
                // wallet and chain, as on a first load.
                if (count <= 0) {
                    startEvent.setValue("start")
                }
                // Errors from the three sync steps are only printed, so the finish event still
                // fires and the result stays Success.
                try {
                    TokenListFetcher.fetchTokenList(null)
                    TokenSyncer.loadTokens(null)
                    TokenRepository.syncTokenRateUsd()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                finishEvent.setValue("finish")
            }
            MediatorResult.Success(endOfPaginationReached = true)
        } catch (e: Exception) {
            e.printStackTrace()
            MediatorResult.Error(e)
        }
    }
}

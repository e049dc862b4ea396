/*
 * Paging mediator for the token list. It does no refresh at start, each later refresh reloads
 * tokens through TokenSyncer, and exceptions are returned as errors instead of thrown.
 */
package com.zendetor.gui

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates

class RefreshRemoteMediator : RemoteMediator<Int, TokenInfoJoinSplTokenRates>() {
    override suspend fun initialize(): InitializeAction {
        return InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, TokenInfoJoinSplTokenRates>): MediatorResult {
        return try {
            if (loadType == LoadType.REFRESH) {
                TokenSyncer.loadTokens(null)
            }
            // Prepend and append do nothing, and every load reports the end as reached, so paging
            // stops asking for more.
            MediatorResult.Success(endOfPaginationReached = true)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}

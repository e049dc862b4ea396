package com.zendetor.gui

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo

/**
 * Keeps the chain's token list that the search page filters by [likeName] fresh: a refresh fetches
 * the list into the local table, and the paging source then reads the matches from there.
 */
@OptIn(ExperimentalPagingApi::class)
class TokenSearchRemoteMediator(private val likeName: String) : RemoteMediator<Int, SplTokenJoinTokenInfo>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, SplTokenJoinTokenInfo>): MediatorResult {
        return try {
            if (loadType == LoadType.REFRESH) {
                TokenListFetcher.fetchTokenList(null)
            }
            MediatorResult.Success(endOfPaginationReached = true)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}

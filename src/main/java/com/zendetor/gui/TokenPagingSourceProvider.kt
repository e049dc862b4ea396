package com.zendetor.gui

import androidx.paging.PagingSource
import androidx.room.InvalidationTracker
import com.zendetor.api.infrastructure.db.DBMananger
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting

class TokenPagingSourceProvider(private val keyword: String) : () -> PagingSource<Int, SplTokenJoinTokenInfo> {
    /**
     * Builds a new paging source on each call, because a paging source can't be reused once
     * invalidated.
     */
    override fun invoke(): PagingSource<Int, SplTokenJoinTokenInfo> =
        DBService.splTokenDao.getPagingSourceByLike(
            ParticleWallet.walletAddress,
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            keyword, when (ParticleWalletSetting.isHideSuspiciousToken) {
                // The hide-suspicious setting is read on every call, so a change applies to the
                // next source built.
                true -> SplTokenSource.hiddenSuspicious()
                else -> SplTokenSource.all()
            }
        ).invalidatedOnChangeOf("SplToken", "TokenInfo")
}

/**
 * Room's paging source drops the changes that land while it first reads (the search page's section
 * rows written as it resumes, a row tapped while a new search loads, a token added while the wallet's
 * list reloads): any change of [tables] once the source exists invalidates it.
 */
fun <K : Any, V : Any> PagingSource<K, V>.invalidatedOnChangeOf(vararg tables: String): PagingSource<K, V> = also { source ->
    val tracker = DBMananger.database.invalidationTracker
    val observer = object : InvalidationTracker.Observer(arrayOf(*tables)) {
        override fun onInvalidated(tables: Set<String>) = source.invalidate()
    }
    tracker.addObserver(observer)
    source.registerInvalidatedCallback { tracker.removeObserver(observer) }
}

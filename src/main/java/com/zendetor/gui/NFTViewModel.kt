package com.zendetor.gui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.liveData
import com.zendetor.api.infrastructure.db.table.NftInfo

/**
 * The wallet's NFT grid: the NFTs of the current chain paged from the database, and the NFT whose
 * item was tapped.
 */
class NFTViewModel : ViewModel() {
    val flowNfts = Pager(PagingConfig(pageSize = 20, enablePlaceholders = false), pagingSourceFactory = NftPagingSourceProvider)
        .liveData.cachedIn(viewModelScope)

    val nftClick = MutableLiveData<NftInfo>()
}

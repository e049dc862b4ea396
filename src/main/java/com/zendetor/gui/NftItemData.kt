package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.NftInfo

/**
 * The NFT an item binding shows: the adapter fills it just before it binds the item.
 */
object NftItemData {
    var nftName: String? = null
    lateinit var nftInfo: NftInfo
}

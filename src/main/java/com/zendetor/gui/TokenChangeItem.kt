package com.zendetor.gui

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zendetor.api.infrastructure.db.table.NativeChange
import com.zendetor.api.infrastructure.db.table.NftChange
import com.zendetor.api.infrastructure.db.table.TokenChange
import com.zendetor.api.infrastructure.db.table.TransInfoEvm

/**
 * One balance change of a transaction's detail: [itemType] 0 the native coin ([nativeChange]), 1 a
 * token ([tokenChange]), 2 an NFT ([nftChange]); [isSentByWallet] when the wallet sent it.
 */
class TokenChangeItem(override val itemType: Int) : MultiItemEntity {
    var transInfo: TransInfoEvm? = null
    var nativeChange: NativeChange? = null
    var tokenChange: TokenChange? = null
    var nftChange: NftChange? = null
    var isSentByWallet: Boolean = false
}

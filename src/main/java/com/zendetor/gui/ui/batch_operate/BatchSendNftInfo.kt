/*
 * One NFT row for batch sending: its entered count, the cap on that count, and the stored NFT
 * record.
 */
package com.zendetor.gui.ui.batch_operate

import com.zendetor.api.infrastructure.db.table.NftInfo

data class BatchSendNftInfo(
    var uiAmount: Int,
    var uiAmountMax: Int,
    var nftInfo: NftInfo
)

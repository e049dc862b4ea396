package com.zendetor.api.infrastructure.db.table

import androidx.room.Entity
import com.zendetor.base.model.ChainType

/** An address-book entry of the wallet [walletAddress] for one chain type: the saved [address] and its [name]. */
@Entity(primaryKeys = ["walletAddress", "chainType", "address"])
data class AddressInfo(
    var walletAddress: String,
    var chainType: ChainType,
    var address: String,
    var name: String,
    var createdTime: Long,
    var updatedTime: Long,
    var lastUsedTime: Long,
)

package com.zendetor.api.infrastructure.db.table

import androidx.room.ColumnInfo
import androidx.room.Entity

/** The fiat [rate] of a token on one chain and its [change24] over a day, as last fetched. */
@Entity(primaryKeys = ["chainName", "chainId", "address"])
data class Rates(
    @ColumnInfo(collate = ColumnInfo.NOCASE) var chainName: String,
    var chainId: Long,
    var address: String,
    var rate: Double?,
    var change24: Double?,
    var updateTime: Long,
)

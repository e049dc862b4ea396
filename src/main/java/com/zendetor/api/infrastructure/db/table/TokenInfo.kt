package com.zendetor.api.infrastructure.db.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.zendetor.base.isEvmNativeAddress
import java.math.BigInteger

/**
 * A token the wallet [walletAddress] holds on one chain: its [amount] in the smallest unit,
 * [decimals] and [base] (10^decimals), its [displayState] (1 shown on the wallet page, 0 not added, -1/2 checked/unchecked
 * on the search page until [com.zendetor.api.infrastructure.db.dao.TokenInfoDao.updateDisplayStatus1]/2 settle them,
 * -2/-3 hidden/unhidden, 10/20 the search page's section rows) and when it was updated.
 */
@Entity(primaryKeys = ["walletAddress", "chainName", "chainId", "address"])
data class TokenInfo(
    var walletAddress: String,
    @ColumnInfo(collate = ColumnInfo.NOCASE) var chainName: String,
    var chainId: Long,
    var address: String,
    var tokenSymbol: String?,
    var amount: BigInteger,
    var decimals: Int,
    var displayState: Int,
    var updateTime: Long,
    var base: BigInteger,
) {
    /** The chain's own coin, stored as "native" or under an EVM native placeholder address. */
    val isNative: Boolean
        get() = address == "native" || address.isEvmNativeAddress()
}

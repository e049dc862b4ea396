package com.zendetor.api.infrastructure.db.table

import com.zendetor.base.isEvmNativeAddress
import java.math.BigInteger

/**
 * A token the wallet [walletAddress] holds on one chain: its [amount] in the smallest unit,
 * [decimals] and [base] (10^decimals), whether it is shown ([visible]) and when it was updated.
 */
data class TokenInfo(
    var walletAddress: String,
    var chainName: String,
    var chainId: Long,
    var address: String,
    var tokenSymbol: String?,
    var amount: BigInteger,
    var decimals: Int,
    var visible: Int,
    var updateTime: Long,
    var base: BigInteger,
) {
    /** The chain's own coin, stored as "native" or under an EVM native placeholder address. */
    val isNative: Boolean
        get() = address == "native" || address.isEvmNativeAddress()
}

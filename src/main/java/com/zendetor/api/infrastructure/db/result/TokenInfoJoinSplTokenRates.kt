package com.zendetor.api.infrastructure.db.result

import androidx.room.Embedded
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.TokenInfo

/** A held token joined with its definition and its fiat [rate] and 24-hour change. */
data class TokenInfoJoinSplTokenRates(
    @Embedded val tokenInfo: TokenInfo,
    @Embedded(prefix = "spl_") val splToken: SplToken?,
    val rate: Double?,
    val change24: Double?,
) {
    /** The definition's symbol; the chain's coin, which has no definition, keeps its own. */
    val symbol: String? get() = splToken?.symbol ?: tokenInfo.tokenSymbol
    val logoURI: String? get() = splToken?.logoURI
}

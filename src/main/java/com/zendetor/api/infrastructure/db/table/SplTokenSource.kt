package com.zendetor.api.infrastructure.db.table

/** Where a stored [SplToken] came from: the chain's token list, the user's own addition, or a list flagged as suspicious. */
object SplTokenSource {
    const val LIST = 0
    const val CUSTOM = 1
    const val SUSPICIOUS = 2

    /** Every source, for queries that keep suspicious tokens. */
    fun all(): List<Int> = listOf(LIST, CUSTOM, SUSPICIOUS)

    /** Every source but the suspicious one. */
    fun hiddenSuspicious(): List<Int> = listOf(LIST, CUSTOM)
}

/*
 * Reads and writes token definitions keyed by chain and address, and builds the paging queries
 * that join them with the wallet's TokenInfo rows and Rates. Definitions are written with replace,
 * and single lookups return null when absent. Passing a source list such as
 * SplTokenSource.hiddenSuspicious() leaves out definitions from other sources. The search query
 * merges real tokens with the section rows stored as TokenInfo states 10 and 20. The value query
 * turns stored amounts into whole units and fiat totals.
 */
package com.zendetor.api.infrastructure.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate
import com.zendetor.api.infrastructure.db.table.SplToken

@Dao
interface SplTokenDao {
    /**
     * Overwrites a definition with the same chain and address, including its source.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(splToken: SplToken)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(splTokens: List<SplToken>)

    /**
     * Returns null when the chain has no definition at that address.
     */
    @Query("SELECT * FROM SplToken WHERE chainName = :chainName AND chainId = :chainId AND address = :address")
    suspend fun getSplToken(chainName: String, chainId: Long, address: String): SplToken?

    @Query("SELECT logoURI FROM SplToken WHERE chainName = :chainName AND chainId = :chainId AND address = :address")
    suspend fun getImageURI(chainName: String, chainId: Long, address: String): String?

    @Query("SELECT * FROM SplToken WHERE chainName = :chainName AND chainId = :chainId")
    suspend fun getTokenList(chainName: String, chainId: Long): List<SplToken>

    /**
     * The search page: the section rows (10 added, 20 not added) with the chain's tokens whose symbol, name or
     * address holds [keyword] under them, each with the wallet's display state of it (null when the wallet has no row).
     */
    @Query(
        "SELECT * FROM (" +
            "SELECT s.*, t.displayState AS displayState FROM SplToken s LEFT JOIN TokenInfo t ON t.walletAddress = :walletAddress " +
            "AND t.chainName = s.chainName AND t.chainId = s.chainId AND t.address = s.address " +
            "WHERE s.chainName = :chainName AND s.chainId = :chainId AND s.source IN (:sources) " +
            "AND IFNULL(t.displayState, 0) NOT IN (-2, -3) " +
            "AND (s.symbol LIKE '%' || :keyword || '%' OR s.name LIKE '%' || :keyword || '%' OR s.address = :keyword) " +
            "UNION ALL SELECT NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, displayState FROM TokenInfo " +
            "WHERE walletAddress = :walletAddress AND chainName = :chainName AND chainId = :chainId AND displayState IN (10, 20)" +
            ") ORDER BY CASE WHEN displayState = 10 THEN 0 WHEN displayState IN (1, -1, 2) THEN 1 " +
            "WHEN displayState = 20 THEN 2 ELSE 3 END, symbol"
    )
    /**
     * The UNION ALL branch gives eight NULLs, one for each SplToken column in declaration order,
     * plus displayState, so both branches have the same columns. Section rows skip the keyword and
     * source filters, so they appear even when nothing matches. The sort puts row 10 first, then
     * states 1, -1 and 2, then row 20, then the rest, including tokens the wallet has no row for.
     * For example, token A in state 1 and token B without a row sort as row 10, A, row 20, B.
     */
    fun getPagingSourceByLike(
        walletAddress: String, chainName: String, chainId: Long, keyword: String, sources: List<Int>,
    ): PagingSource<Int, SplTokenJoinTokenInfo>

    /** The hidden-token page: the tokens the wallet hid (-2) or is taking out of the hidden list (-3). */
    @Query(
        "SELECT s.*, t.displayState AS displayState FROM TokenInfo t JOIN SplToken s ON s.chainName = t.chainName " +
            "AND s.chainId = t.chainId AND s.address = t.address WHERE t.walletAddress = :walletAddress " +
            "AND t.chainName = :chainName AND t.chainId = :chainId AND t.displayState IN (-2, -3) ORDER BY s.symbol"
    )
    /**
     * The inner join drops hidden TokenInfo rows that have no stored definition.
     */
    fun getHiddenPagingSource(walletAddress: String, chainName: String, chainId: Long): PagingSource<Int, SplTokenJoinTokenInfo>

    /** The wallet's tokens whose symbol or address holds [keyword], with amount, rate and fiat total; [selectedMint] first. */
    @Query(
        "SELECT CAST(t.amount AS REAL) / t.base AS amount, t.address AS address, IFNULL(s.symbol, '') AS symbol, " +
            "t.decimals AS decimals, s.logoURI AS logoURI, IFNULL(r.rate, 0) AS rate, CAST(t.amount AS REAL) / t.base * r.rate AS total " +
            "FROM TokenInfo t JOIN SplToken s ON s.chainName = t.chainName AND s.chainId = t.chainId AND s.address = t.address " +
            "LEFT JOIN Rates r ON r.chainName = t.chainName AND r.chainId = t.chainId AND r.address = t.address " +
            "WHERE t.walletAddress = :walletAddress AND t.chainName = :chainName AND t.chainId = :chainId " +
            "AND s.source IN (:sources) AND (s.symbol LIKE '%' || :keyword || '%' OR s.address = :keyword) " +
            "ORDER BY t.address = :selectedMint DESC, total DESC"
    )
    /**
     * CAST makes the amount real, so dividing by base keeps the fraction. For example, amount
     * 1500000 with base 1000000 gives 1.5, and with rate 2 the total is 3.0. Without a Rates row,
     * rate reads 0 but total is NULL, and SQLite sorts NULL last in DESC order. The comparison
     * with selectedMint yields 1 for that token, so it comes first.
     */
    fun getSplTokenJoinTokenInfoRates(
        walletAddress: String, chainName: String, chainId: Long, keyword: String, selectedMint: String, sources: List<Int>,
    ): PagingSource<Int, SplTokenJoinTokenInfoRate>
}

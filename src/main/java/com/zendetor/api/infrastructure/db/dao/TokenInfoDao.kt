package com.zendetor.api.infrastructure.db.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.TokenInfo

/** A wallet's tokens with their definition ([SplToken] columns prefixed spl_) and rate. */
private const val JOIN = "SELECT t.*, s.chainName AS spl_chainName, s.chainId AS spl_chainId, s.address AS spl_address, " +
    "s.symbol AS spl_symbol, s.decimals AS spl_decimals, s.name AS spl_name, s.logoURI AS spl_logoURI, " +
    "s.source AS spl_source, r.rate AS rate, r.change24 AS change24 FROM TokenInfo t " +
    "LEFT JOIN SplToken s ON s.chainName = t.chainName AND s.chainId = t.chainId AND s.address = t.address " +
    "LEFT JOIN Rates r ON r.chainName = t.chainName AND r.chainId = t.chainId AND r.address = t.address " +
    "WHERE t.walletAddress = :walletAddress AND t.chainName = :chainName AND t.chainId = :chainId "

/** The rows of real tokens, not the search page's section rows (display states 10 and 20). */
private const val TOKENS = "AND t.displayState NOT IN (10, 20) "

/** Shown on the wallet page: added (1) or checked on the search page (-1). */
private const val DISPLAYED = "AND t.displayState IN (1, -1) "

/** The chain's own coin first, then the rest by value. */
private const val ORDER = "ORDER BY t.address = 'native' DESC, CAST(t.amount AS REAL) / t.base * IFNULL(r.rate, 0) DESC"

@Dao
interface TokenInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(tokenInfo: TokenInfo)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSeparateAddress(tokenInfo: TokenInfo)

    @Query(JOIN + "AND t.address = :address")
    suspend fun getTokenInfoJoinByAddress(
        walletAddress: String, chainName: String, chainId: Long, address: String,
    ): TokenInfoJoinSplTokenRates

    @Query(JOIN + TOKENS + ORDER)
    suspend fun getAllTokenInfo(walletAddress: String, chainName: String, chainId: Long): List<TokenInfoJoinSplTokenRates>

    @Query(JOIN + DISPLAYED + ORDER)
    fun getAllSelectedListLiveData(
        walletAddress: String, chainName: String, chainId: Long,
    ): LiveData<List<TokenInfoJoinSplTokenRates>>

    @Query(JOIN + DISPLAYED + ORDER)
    fun getAllSelectedPagingSource(
        walletAddress: String, chainName: String, chainId: Long,
    ): PagingSource<Int, TokenInfoJoinSplTokenRates>

    /** The choice list as a paging source: those whose symbol or address holds [keyword], [selectedToken] first. */
    @Query(
        JOIN + TOKENS + "AND (s.source IS NULL OR s.source IN (:sources)) " +
            "AND (IFNULL(s.symbol, t.tokenSymbol) LIKE '%' || :keyword || '%' OR t.address = :keyword) " +
            "ORDER BY t.address = :selectedToken DESC, t.address = 'native' DESC, " +
            "CAST(t.amount AS REAL) / t.base * IFNULL(r.rate, 0) DESC"
    )
    fun getAllTokenChoicePagingSource(
        walletAddress: String, chainName: String, chainId: Long, keyword: String, selectedToken: String, sources: List<Int>,
    ): PagingSource<Int, TokenInfoJoinSplTokenRates>

    /** The wallet's tokens to choose from, less those whose definition came from a source not in [sources]. */
    @Query(JOIN + TOKENS + "AND (s.source IS NULL OR s.source IN (:sources)) " + ORDER)
    suspend fun getAllTokenChoiceList(
        walletAddress: String, chainName: String, chainId: Long, sources: List<Int>,
    ): List<TokenInfoJoinSplTokenRates>

    @Query("SELECT COUNT(*) FROM TokenInfo t WHERE t.walletAddress = :walletAddress AND t.chainName = :chainName AND t.chainId = :chainId " + DISPLAYED)
    suspend fun getAllDisplayedCount(walletAddress: String, chainName: String, chainId: Long): Int

    @Query("SELECT * FROM TokenInfo WHERE walletAddress = :walletAddress AND chainName = :chainName AND chainId = :chainId AND address = :address")
    suspend fun getWalletTokenByAddress(walletAddress: String, chainName: String, chainId: Long, address: String): TokenInfo?

    @Query(
        "UPDATE TokenInfo SET displayState = :displayState, updateTime = :updateTime WHERE walletAddress = :walletAddress " +
            "AND chainName = :chainName AND chainId = :chainId AND address = :address"
    )
    suspend fun updateState(
        walletAddress: String, chainName: String, chainId: Long, address: String, displayState: Int, updateTime: Long,
    )

    /** Hides the wallet's token (-2) on the chain; the hidden-token page turns it to -3 and back. */
    @Query(
        "UPDATE TokenInfo SET displayState = -2 WHERE walletAddress = :walletAddress " +
            "AND chainName = :chainName AND chainId = :chainId AND address = :address"
    )
    suspend fun hidden(walletAddress: String, chainName: String, chainId: Long, address: String)

    /** Tokens taken out of the hidden list (-3) become tokens not added. */
    @Query("UPDATE TokenInfo SET displayState = 0 WHERE displayState = -3")
    suspend fun updateHiddenStatus()

    /** Tokens checked on the search page (-1) become added. */
    @Query("UPDATE TokenInfo SET displayState = 1 WHERE displayState = -1")
    suspend fun updateDisplayStatus1()

    /** Tokens unchecked on the search page (2) become not added. */
    @Query("UPDATE TokenInfo SET displayState = 0 WHERE displayState = 2")
    suspend fun updateDisplayStatus2()

    /** Whether the search page's section row [type] (10 or 20) is stored for the chain. */
    @Query("SELECT EXISTS(SELECT 1 FROM TokenInfo WHERE chainName = :chainName AND chainId = :chainId AND displayState = :type)")
    suspend fun isSeparateAddressExist(chainName: String, chainId: Long, type: Int): Boolean
}

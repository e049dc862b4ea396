/*
 * Reads and writes EVM transaction rows. These rows have no mint column, so a token's history is
 * the rows sent to its contract. Address comparisons go through LOWER on both sides, so mixed-case
 * and lowercase hex forms of one address match. Lists run newest first by timestamp. The paging
 * variants split history into all, out, in and failed, for the whole wallet or for one contract.
 */
package com.zendetor.api.infrastructure.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zendetor.api.infrastructure.db.table.TransInfoEvm

/**
 * The trailing space lets each query append its next clause after the wallet filter.
 */
private const val OF_WALLET = "SELECT * FROM TransInfoEvm WHERE walletAddress = :walletAddress AND chainName = :chainName AND chainId = :chainId "

/** A token's transactions are those sent to its contract [mint]. */
private const val OF_TOKEN = "AND LOWER(`to`) = LOWER(:mint) "

/** Failed, as [TransInfoEvm.Status.Failed] numbers it. */
private const val FAILED = "AND status = 2 "

/**
 * Sorts on timestamp, where the Solana rows sort on blockTime.
 */
private const val NEWEST_FIRST = "ORDER BY timestamp DESC"

/** The wallet's EVM transactions. */
@Dao
interface TransInfoEvmDao {
    /**
     * A row whose key matches a stored one replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<TransInfoEvm>)

    @Query(OF_WALLET + NEWEST_FIRST)
    suspend fun getAllEvmTrans(walletAddress: String, chainName: String, chainId: Long): List<TransInfoEvm>

    @Query(OF_WALLET + OF_TOKEN + NEWEST_FIRST)
    suspend fun getAllEvmTransByMint(walletAddress: String, chainName: String, chainId: Long, mint: String): List<TransInfoEvm>

    /**
     * Unlike the Solana list, this returns the wallet's rows of every kind, token calls included.
     */
    @Query(OF_WALLET + NEWEST_FIRST)
    fun getAllTrans(walletAddress: String, chainName: String, chainId: Long): PagingSource<Int, TransInfoEvm>

    /**
     * For example, 0xAbC stored in `from` matches 0xabc passed as the address.
     */
    @Query(OF_WALLET + "AND LOWER(`from`) = LOWER(:address) " + NEWEST_FIRST)
    fun getOutTrans(walletAddress: String, chainName: String, chainId: Long, address: String): PagingSource<Int, TransInfoEvm>

    @Query(OF_WALLET + "AND LOWER(`to`) = LOWER(:address) " + NEWEST_FIRST)
    fun getInTrans(walletAddress: String, chainName: String, chainId: Long, address: String): PagingSource<Int, TransInfoEvm>

    @Query(OF_WALLET + FAILED + NEWEST_FIRST)
    fun getFailTrans(walletAddress: String, chainName: String, chainId: Long): PagingSource<Int, TransInfoEvm>

    @Query(OF_WALLET + OF_TOKEN + NEWEST_FIRST)
    fun getAllTransByMint(walletAddress: String, chainName: String, chainId: Long, mint: String): PagingSource<Int, TransInfoEvm>

    /**
     * Token rows are matched by `to` being the contract, so here the sender is compared with the
     * address.
     */
    @Query(OF_WALLET + OF_TOKEN + "AND LOWER(`from`) = LOWER(:address) " + NEWEST_FIRST)
    fun getOutTransByMint(
        walletAddress: String, chainName: String, chainId: Long, address: String, mint: String,
    ): PagingSource<Int, TransInfoEvm>

    /** Sent to the token's contract by others. */
    @Query(OF_WALLET + OF_TOKEN + "AND LOWER(`from`) != LOWER(:address) " + NEWEST_FIRST)
    fun getInTransByMint(
        walletAddress: String, chainName: String, chainId: Long, address: String, mint: String,
    ): PagingSource<Int, TransInfoEvm>

    /**
     * Calls to the contract that ended in status 2.
     */
    @Query(OF_WALLET + OF_TOKEN + FAILED + NEWEST_FIRST)
    fun getFailTransByMint(walletAddress: String, chainName: String, chainId: Long, mint: String): PagingSource<Int, TransInfoEvm>
}

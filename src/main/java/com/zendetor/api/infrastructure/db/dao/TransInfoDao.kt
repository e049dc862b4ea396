/*
 * Reads and writes Solana transaction rows keyed by wallet, chain, mint and signature. Every query
 * starts from the OF_WALLET filter and, apart from the cursor lookup, lists newest first by
 * blockTime. SOL's own history uses mint '' and a token's history passes its mint. The out and in
 * variants compare `from` or `to` with the given address, and the failed variants keep status 2.
 * getOldestSignature gives where the next fetch of older history starts, and insertAll merges
 * those pages in by replacement.
 */
package com.zendetor.api.infrastructure.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zendetor.api.infrastructure.db.table.TransInfo

/**
 * The trailing space lets each query append its next clause after the wallet filter.
 */
private const val OF_WALLET = "SELECT * FROM TransInfo WHERE walletAddress = :walletAddress AND chainName = :chainName AND chainId = :chainId "

/** Failed, as [com.zendetor.api.infrastructure.db.table.TransInfoEvm.Status.Failed] numbers it. */
private const val FAILED = "AND status = 2 "

private const val NEWEST_FIRST = "ORDER BY blockTime DESC"

/** The wallet's Solana transactions: those of SOL itself (mint "") or of one token [mint]. */
@Dao
interface TransInfoDao {
    /**
     * A signature already stored for the same wallet, chain and mint is overwritten, so fetching
     * overlapping pages adds no duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<TransInfo>)

    @Query(OF_WALLET + "AND mint = '' " + NEWEST_FIRST)
    suspend fun getAllSolTrans(walletAddress: String, chainName: String, chainId: Long): List<TransInfo>

    @Query(OF_WALLET + "AND mint = :mint " + NEWEST_FIRST)
    suspend fun getAllTokenTrans(walletAddress: String, chainName: String, chainId: Long, mint: String): List<TransInfo>

    /** Where the next page of history starts: the oldest transaction stored of the wallet's SOL or token [mint]. */
    @Query(
        "SELECT signature FROM TransInfo WHERE walletAddress = :walletAddress AND chainName = :chainName " +
            "AND chainId = :chainId AND mint = :mint ORDER BY blockTime ASC LIMIT 1"
    )
    /**
     * Returns null when nothing is stored yet for that mint. Passing '' as mint gives the SOL
     * history.
     */
    suspend fun getOldestSignature(walletAddress: String, chainName: String, chainId: Long, mint: String): String?

    @Query(OF_WALLET + "AND mint = '' " + NEWEST_FIRST)
    fun getAllTrans(walletAddress: String, chainName: String, chainId: Long): PagingSource<Int, TransInfo>

    /**
     * `from` is backquoted because FROM is an SQL keyword. Out means sent from the address.
     */
    @Query(OF_WALLET + "AND mint = '' AND `from` = :address " + NEWEST_FIRST)
    fun getOutTrans(walletAddress: String, chainName: String, chainId: Long, address: String): PagingSource<Int, TransInfo>

    /**
     * In means received by the address.
     */
    @Query(OF_WALLET + "AND mint = '' AND `to` = :address " + NEWEST_FIRST)
    fun getInTrans(walletAddress: String, chainName: String, chainId: Long, address: String): PagingSource<Int, TransInfo>

    @Query(OF_WALLET + "AND mint = '' " + FAILED + NEWEST_FIRST)
    fun getFailTrans(walletAddress: String, chainName: String, chainId: Long): PagingSource<Int, TransInfo>

    @Query(OF_WALLET + "AND mint = :mint " + NEWEST_FIRST)
    fun getAllTransByMint(walletAddress: String, chainName: String, chainId: Long, mint: String): PagingSource<Int, TransInfo>

    /**
     * Room binds parameters by name, so address coming before mint in the signature does not
     * matter.
     */
    @Query(OF_WALLET + "AND mint = :mint AND `from` = :address " + NEWEST_FIRST)
    fun getOutTransByMint(
        walletAddress: String, chainName: String, chainId: Long, address: String, mint: String,
    ): PagingSource<Int, TransInfo>

    @Query(OF_WALLET + "AND mint = :mint AND `to` = :address " + NEWEST_FIRST)
    fun getInTransByMint(
        walletAddress: String, chainName: String, chainId: Long, address: String, mint: String,
    ): PagingSource<Int, TransInfo>

    @Query(OF_WALLET + "AND mint = :mint " + FAILED + NEWEST_FIRST)
    fun getFailTransByMint(walletAddress: String, chainName: String, chainId: Long, mint: String): PagingSource<Int, TransInfo>
}

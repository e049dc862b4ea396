/*
 * Reads and writes the NFT rows stored per chain, keyed by chain name, chain id, mint and token
 * id. Every read starts from the shared OF_CHAIN filter. NftInfo collates chainName with NOCASE,
 * so the chain name matches whatever its case. The list and paging reads sort by mint and then
 * tokenId, so both give the same order.
 */
package com.zendetor.api.infrastructure.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zendetor.api.infrastructure.db.table.NftInfo

/**
 * The trailing space lets each query append its next clause straight after the chain filter.
 */
private const val OF_CHAIN = "SELECT * FROM NftInfo WHERE chainName = :chainName AND chainId = :chainId "

/** The NFTs the wallet holds, per chain. */
@Dao
interface NftInfoDao {
    /**
     * A row with the same chain, mint and tokenId as a stored one replaces it, so a refetch
     * updates the row instead of adding a second one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<NftInfo>)

    /**
     * Removes every stored NFT of the chain, for example before the chain's list is written again
     * with insertAll.
     */
    @Query("DELETE FROM NftInfo WHERE chainName = :chainName AND chainId = :chainId")
    suspend fun deleteAll(chainName: String, chainId: Long)

    @Query(OF_CHAIN + "ORDER BY mint, tokenId")
    suspend fun getAllNfts(chainName: String, chainId: Long): List<NftInfo>

    /**
     * One mint can have several token ids, and with no ORDER BY, LIMIT 1 returns any one of them.
     */
    @Query(OF_CHAIN + "AND mint = :mint LIMIT 1")
    suspend fun getNftByMint(chainName: String, chainId: Long, mint: String): NftInfo?

    @Query(OF_CHAIN + "AND mint = :mint AND tokenId = :tokenId")
    suspend fun getNftByMintTokenId(chainName: String, chainId: Long, mint: String, tokenId: String): NftInfo?

    @Query(OF_CHAIN + "ORDER BY mint, tokenId")
    fun getPagingSource(chainName: String, chainId: Long): PagingSource<Int, NftInfo>

    /** Only the NFTs of the contracts the host app chose to display. */
    @Query(OF_CHAIN + "AND mint COLLATE NOCASE IN (:contractAddresses) ORDER BY mint, tokenId")
    fun getPagingSourceByDisplayNFTContractAddress(
        chainName: String, chainId: Long, contractAddresses: List<String>,
    ): PagingSource<Int, NftInfo>

    /** Every NFT, those of the host app's priority contracts first. */
    @Query(OF_CHAIN + "ORDER BY mint COLLATE NOCASE IN (:contractAddresses) DESC, mint, tokenId")
    fun getPagingSourcePriorityNFTContractList(
        chainName: String, chainId: Long, contractAddresses: List<String>,
    ): PagingSource<Int, NftInfo>
}

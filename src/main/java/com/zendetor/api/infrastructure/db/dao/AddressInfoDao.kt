/*
 * Stores saved addresses per owner wallet and chain type: insert, look up, delete and paged
 * listing.
 */
package com.zendetor.api.infrastructure.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.base.model.ChainType

/** The address book of each wallet ([owner]) per chain type. */
@Dao
interface AddressInfoDao {
    /**
     * The key is (walletAddress, chainType, address), so saving the same address again replaces
     * its name and times.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(addressInfo: AddressInfo)

    /**
     * Returns null when the owner has no entry for that address on the chain.
     */
    @Query("SELECT * FROM AddressInfo WHERE walletAddress = :owner AND chainType = :chain AND address = :address")
    suspend fun getAddressInfoByAddress(owner: String, chain: ChainType, address: String): AddressInfo?

    @Query("DELETE FROM AddressInfo WHERE walletAddress = :owner AND chainType = :chain AND address = :address")
    suspend fun deleteAddressInfoByAddress(owner: String, chain: ChainType, address: String)

    /** The address book's pages, the entry changed last first. */
    @Query("SELECT * FROM AddressInfo WHERE walletAddress = :owner AND chainType = :chain ORDER BY updatedTime DESC")
    fun getAddressInfoPagingSource(owner: String, chain: ChainType): PagingSource<Int, AddressInfo>
}

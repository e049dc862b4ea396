/*
 * Stores the fiat rate of each token per chain and address. insertAll replaces any row with the
 * same key.
 */
package com.zendetor.api.infrastructure.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zendetor.api.infrastructure.db.table.Rates

@Dao
interface RatesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(rates: List<Rates>)

    /**
     * Returns null when no row matches or when the stored rate is null.
     */
    @Query("SELECT rate FROM Rates WHERE chainName = :chainName AND chainId = :chainId AND address = :address")
    suspend fun getRate(chainName: String, chainId: Long, address: String): Double?
}

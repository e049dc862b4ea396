/*
 * Writes address book entries keyed by address.
 */
package com.zendetor.api.infrastructure.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.zendetor.api.infrastructure.db.table.AddressBookInfo

@Dao
interface AddressBookInfoDao {
    /**
     * A row with the same address is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAddressBookInfo(addressBookInfo: AddressBookInfo)
}

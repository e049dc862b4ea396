/*
 * Stores small settings and history entries, each under a type and a key, and answers whether
 * websites and dApp sessions were approved and whether passwords were set.
 */
package com.zendetor.api.infrastructure.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zendetor.api.infrastructure.db.table.KeyValue

/** Settings and history entries, each a key within a [KVType] value. */
@Dao
interface KeyValueDao {
    /**
     * A row with the same type and key is replaced, along with its value and updateTime.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(keyValue: KeyValue)

    /** The entries of one type, newest first. */
    @Query("SELECT * FROM KeyValue WHERE type = :type ORDER BY updateTime DESC")
    suspend fun getAll(type: String): List<KeyValue>

    /**
     * The key column is quoted because KEY is an SQL keyword.
     */
    @Query("DELETE FROM KeyValue WHERE type = :type AND `key` = :key")
    suspend fun deleteItem(type: String, key: String)

    @Query("DELETE FROM KeyValue WHERE type = :type")
    suspend fun deleteAll(type: String)

    /**
     * Unlike deleteAll, this clears the entries of every type.
     */
    @Query("DELETE FROM KeyValue")
    suspend fun cleanAll()

    /** [type] is the approval type of the chain, [origin] the website asking. */
    @Query("SELECT EXISTS(SELECT 1 FROM KeyValue WHERE type = :type AND `key` = :origin)")
    suspend fun isWebsiteApproved(type: String, origin: String): Boolean

    /**
     * EXISTS yields 0 or 1, which Room reads as the Boolean.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM KeyValue WHERE type = :type AND `key` = :sessionId)")
    suspend fun isDAppApprovedSessionId(type: String, sessionId: String): Boolean

    /**
     * Both password flags are stored under the type 'has_set_payment_password' with different
     * keys; a null return means the flag was never saved.
     */
    @Query("SELECT * FROM KeyValue WHERE type = 'has_set_payment_password' AND `key` = 'has_set_master_password'")
    suspend fun hasSetMasterPassword(): KeyValue?

    @Query("SELECT * FROM KeyValue WHERE type = 'has_set_payment_password' AND `key` = 'has_set_payment_password'")
    suspend fun hasSetPaymentPassword(): KeyValue?

    @Query("SELECT * FROM KeyValue WHERE type = 'has_set_payment_password' AND `key` = 'has_set_payment_password'")
    fun liveDataHasSetPaymentPassword(): LiveData<KeyValue>
}

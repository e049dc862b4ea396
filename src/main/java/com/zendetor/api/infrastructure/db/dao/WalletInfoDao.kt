/*
 * Stores the connected wallets, each one an address under a walletName. The class is abstract so
 * it can hold a concrete method next to Room's generated ones. getConnectWalletBySortKey reorders
 * the result of the IN query by the caller's name list. One wallet carries selected = 1.
 * updateSelectedStatus resets every row to 0 before a new selected wallet is added.
 */
package com.zendetor.api.infrastructure.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zendetor.api.infrastructure.db.table.WalletInfo

/** The wallets the user connected; a wallet is one address under one adapter name (walletName). */
@Dao
abstract class WalletInfoDao {
    @Query("SELECT * FROM WalletInfo")
    abstract suspend fun getAllWallets(): List<WalletInfo>

    /**
     * IN returns rows in database order, not list order. getConnectWalletBySortKey sorts them
     * after: names [b, a] put the rows of b before those of a.
     */
    @Query("SELECT * FROM WalletInfo WHERE walletName IN (:walletNames)")
    abstract suspend fun getConnectWallet(walletNames: List<String>): List<WalletInfo>

    /** The wallets of [walletNames], ordered as the names are. */
    open suspend fun getConnectWalletBySortKey(walletNames: List<String>): List<WalletInfo> =
        getConnectWallet(walletNames).sortedBy { walletNames.indexOf(it.walletName) }

    /**
     * Runs the same query as getAllWalletsByType.
     */
    @Query("SELECT * FROM WalletInfo WHERE walletName = :walletName")
    abstract suspend fun getWalletByName(walletName: String): List<WalletInfo>

    @Query("SELECT * FROM WalletInfo WHERE walletName = :walletName")
    abstract suspend fun getAllWalletsByType(walletName: String): List<WalletInfo>

    @Query("SELECT * FROM WalletInfo WHERE address = :address AND walletName = :walletName")
    abstract suspend fun getWallet(address: String, walletName: String): WalletInfo

    /**
     * Returns null when no wallet is selected. If several carry the flag, LIMIT 1 returns any one.
     */
    @Query("SELECT * FROM WalletInfo WHERE selected = 1 LIMIT 1")
    abstract suspend fun getSelectedWallet(): WalletInfo?

    @Query("SELECT EXISTS(SELECT 1 FROM WalletInfo WHERE address = :address AND walletName = :walletName)")
    abstract suspend fun isAddressExist(address: String, walletName: String): Boolean

    /**
     * A wallet with the same primary key as a stored one is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun addWallet(wallet: WalletInfo)

    /**
     * Matches the row by primary key and changes nothing if no row matches.
     */
    @Update
    abstract suspend fun updateWallet(wallet: WalletInfo)

    /** Clears the selection, before another wallet is added as the selected one. */
    @Query("UPDATE WalletInfo SET selected = 0")
    abstract suspend fun updateSelectedStatus()

    /**
     * Removes one wallet, the address under one walletName.
     */
    @Query("DELETE FROM WalletInfo WHERE address = :address AND walletName = :walletName")
    abstract suspend fun deleteWallet(address: String, walletName: String)

    /**
     * Removes every address stored under the walletName.
     */
    @Query("DELETE FROM WalletInfo WHERE walletName = :walletName")
    abstract suspend fun deleteWalletByType(walletName: String)
}

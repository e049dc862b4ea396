/*
 * Holds Room migrations for each step up to version 8 except 2 to 3. Each one drops every user
 * table, whatever its data, and then creates the current schema from SCHEMA. A step drops tables
 * without copying anything, so every stored row, settings and address book entries included, is
 * gone after an upgrade. Room checks the result against PNDatabase's entities, so SCHEMA must
 * match those entities exactly.
 */
package com.zendetor.api.infrastructure.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Upgrades of "pd.db" from the schema versions before 8. The old schemas are not kept, so each step
 * clears the tables the wallet fills from its servers and the device (every one is read again or
 * written anew) and creates the current ones; [DBMananger] falls back to a fresh database for the
 * steps not listed (2 to 3).
 */
object DBMIGRATIONScripts {
    /**
     * Every step runs the same drop and create, so a chain such as 4→5→6 ends in the same state as
     * one step.
     */
    val MIGRATION_1_2 = recreate(1, 2)
    val MIGRATION_3_4 = recreate(3, 4)
    val MIGRATION_4_5 = recreate(4, 5)
    val MIGRATION_5_6 = recreate(5, 6)
    val MIGRATION_6_7 = recreate(6, 7)
    val MIGRATION_7_8 = recreate(7, 8)

    /**
     * from and to only tell Room which upgrade this object handles; the migration work is the same
     * for each pair.
     */
    private fun recreate(from: Int, to: Int) = object : Migration(from, to) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The filter spares SQLite's own tables, Android's android_metadata and Room's
            // room_master_table, which Room needs to record the schema identity.
            db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name NOT IN ('android_metadata', 'room_master_table')").use {
                // All names are read into a list before any drop, so no table is dropped while the
                // sqlite_master cursor is still open.
                val names = generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
                // Backticks let a name that is an SQL keyword be dropped as written.
                names.forEach { name -> db.execSQL("DROP TABLE IF EXISTS `$name`") }
            }
            // SCHEMA is declared below the migrations, but it is only read when migrate runs,
            // after the object is fully built.
            SCHEMA.forEach { db.execSQL(it) }
        }
    }

    /** The current tables, as [PNDatabase] declares them. */
    private val SCHEMA = listOf(
        "CREATE TABLE IF NOT EXISTS `WalletInfo` (`address` TEXT NOT NULL, `chainName` TEXT NOT NULL, `chainId` INTEGER NOT NULL, " +
            "`selected` INTEGER NOT NULL, `name` TEXT NOT NULL, `walletName` TEXT NOT NULL, `aaName` TEXT NOT NULL, " +
            "PRIMARY KEY(`address`, `walletName`))",
        "CREATE TABLE IF NOT EXISTS `TokenInfo` (`walletAddress` TEXT NOT NULL, `chainName` TEXT NOT NULL, `chainId` INTEGER NOT NULL, " +
            "`address` TEXT NOT NULL, `tokenSymbol` TEXT, `amount` TEXT NOT NULL, `decimals` INTEGER NOT NULL, " +
            "`displayState` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `base` TEXT NOT NULL, " +
            "PRIMARY KEY(`walletAddress`, `chainName`, `chainId`, `address`))",
        "CREATE TABLE IF NOT EXISTS `SplToken` (`chainName` TEXT NOT NULL, `chainId` INTEGER NOT NULL, `address` TEXT NOT NULL, " +
            "`symbol` TEXT, `decimals` INTEGER NOT NULL, `name` TEXT, `logoURI` TEXT, `source` INTEGER NOT NULL, " +
            "PRIMARY KEY(`chainName`, `chainId`, `address`))",
        "CREATE TABLE IF NOT EXISTS `Rates` (`chainName` TEXT NOT NULL, `chainId` INTEGER NOT NULL, `address` TEXT NOT NULL, " +
            "`rate` REAL, `change24` REAL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`chainName`, `chainId`, `address`))",
        "CREATE TABLE IF NOT EXISTS `KeyValue` (`type` TEXT NOT NULL, `key` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, " +
            "`value` TEXT NOT NULL, PRIMARY KEY(`type`, `key`))",
        "CREATE TABLE IF NOT EXISTS `AddressInfo` (`walletAddress` TEXT NOT NULL, `chainType` TEXT NOT NULL, `address` TEXT NOT NULL, " +
            "`name` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL, `lastUsedTime` INTEGER NOT NULL, " +
            "PRIMARY KEY(`walletAddress`, `chainType`, `address`))",
        "CREATE TABLE IF NOT EXISTS `AddressBookInfo` (`name` TEXT NOT NULL, `address` TEXT NOT NULL, `description` TEXT NOT NULL, " +
            "`chains` TEXT NOT NULL, PRIMARY KEY(`address`))",
        "CREATE TABLE IF NOT EXISTS `NftInfo` (`chainName` TEXT NOT NULL, `chainId` INTEGER NOT NULL, " +
            "`mint` TEXT NOT NULL, `tokenId` TEXT NOT NULL, `nftName` TEXT, `symbol` TEXT, `image` TEXT NOT NULL, " +
            "`animationUrl` TEXT, `externalUrl` TEXT, `description` TEXT, `tokenBalance` INTEGER, " +
            "`isSemiFungible` INTEGER, `isScam` INTEGER NOT NULL, `evmData` TEXT, `solData` TEXT, " +
            "PRIMARY KEY(`chainName`, `chainId`, `mint`, `tokenId`))",
        "CREATE TABLE IF NOT EXISTS `TransInfo` (`signature` TEXT NOT NULL, `type` TEXT, `from` TEXT, " +
            "`to` TEXT, `status` INTEGER, `blockTime` INTEGER NOT NULL, `fee` INTEGER, `data` TEXT, " +
            "`mint` TEXT NOT NULL, `walletAddress` TEXT NOT NULL, `chainName` TEXT NOT NULL, " +
            "`chainId` INTEGER NOT NULL, PRIMARY KEY(`walletAddress`, `chainName`, `chainId`, `mint`, " +
            "`signature`))",
        "CREATE TABLE IF NOT EXISTS `TransInfoEvm` (`hash` TEXT NOT NULL, `from` TEXT, `to` TEXT, " +
            "`value` TEXT, `data` TEXT, `nonce` TEXT, `gasLimit` TEXT, `gasPrice` TEXT, `maxFeePerGas` TEXT, " +
            "`maxPriorityFeePerGas` TEXT, `fees` TEXT, `status` INTEGER, `timestamp` INTEGER NOT NULL, " +
            "`type` INTEGER, `deserializedData` TEXT, `walletAddress` TEXT NOT NULL, `chainName` TEXT NOT NULL, " +
            "`chainId` INTEGER NOT NULL, PRIMARY KEY(`walletAddress`, `chainName`, `chainId`, `hash`))",
    )
}

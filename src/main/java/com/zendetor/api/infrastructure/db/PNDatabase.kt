/*
 * Declares the Room database, its ten entity tables and one DAO for each. Version 8 is the number
 * the migrations lead up to, so a schema change needs a higher version and a matching step.
 * Columns that are not plain SQL types go through Converters.
 */
package com.zendetor.api.infrastructure.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zendetor.api.infrastructure.db.dao.AddressBookInfoDao
import com.zendetor.api.infrastructure.db.dao.AddressInfoDao
import com.zendetor.api.infrastructure.db.dao.KeyValueDao
import com.zendetor.api.infrastructure.db.dao.NftInfoDao
import com.zendetor.api.infrastructure.db.dao.RatesDao
import com.zendetor.api.infrastructure.db.dao.SplTokenDao
import com.zendetor.api.infrastructure.db.dao.TokenInfoDao
import com.zendetor.api.infrastructure.db.dao.TransInfoDao
import com.zendetor.api.infrastructure.db.dao.TransInfoEvmDao
import com.zendetor.api.infrastructure.db.dao.WalletInfoDao
import com.zendetor.api.infrastructure.db.table.AddressBookInfo
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.api.infrastructure.db.table.Rates
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.api.infrastructure.db.table.WalletInfo

/** The wallet's local store ("pd.db", opened by [DBMananger]). */
@Database(
    entities = [
        WalletInfo::class, TokenInfo::class, SplToken::class, Rates::class, KeyValue::class, AddressInfo::class,
        AddressBookInfo::class, NftInfo::class, TransInfo::class, TransInfoEvm::class,
    ],
    version = 8,
    exportSchema = false,
)
/**
 * Every DAO and entity in this database can use Converters for BigInteger, string lists and the
 * nested JSON types.
 */
@TypeConverters(Converters::class)
abstract class PNDatabase : RoomDatabase() {
    /**
     * Room builds each DAO; a new entity needs its own accessor here and a CREATE statement in
     * DBMIGRATIONScripts.
     */
    abstract fun walletInfoDao(): WalletInfoDao
    abstract fun tokenInfoDao(): TokenInfoDao
    abstract fun splTokenDao(): SplTokenDao
    abstract fun ratesDao(): RatesDao
    abstract fun kvDao(): KeyValueDao
    abstract fun addressInfoDao(): AddressInfoDao
    abstract fun addressBookInfoDao(): AddressBookInfoDao
    abstract fun nftInfoDao(): NftInfoDao
    /**
     * The Solana transaction history lives in TransInfo and the EVM one in TransInfoEvm, each with
     * its own DAO.
     */
    abstract fun transDao(): TransInfoDao
    abstract fun evmTransDao(): TransInfoEvmDao
}

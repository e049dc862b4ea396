/*
 * Looks up each DAO of the wallet's Room database through DBMananger on every read and keeps
 * nothing itself. The get-functions return those same properties.
 */
package com.zendetor.api.service

import com.zendetor.api.infrastructure.db.DBMananger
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

/**
 * The DAOs of the wallet's database. Callers read each both as a property and through its getter
 * (`DBService.tokenInfoDao`, `DBService.getTokenInfoDao()`), so both forms are here.
 */
object DBService {
    /**
     * JvmName gives each getter the bare name, such as walletInfoDao(). Without it, the generated
     * getWalletInfoDao() would clash on the JVM with the explicit function of the same name below.
     */
    @get:JvmName("walletInfoDao") val walletInfoDao: WalletInfoDao get() = DBMananger.database.walletInfoDao()
    @get:JvmName("tokenInfoDao") val tokenInfoDao: TokenInfoDao get() = DBMananger.database.tokenInfoDao()
    @get:JvmName("splTokenDao") val splTokenDao: SplTokenDao get() = DBMananger.database.splTokenDao()
    @get:JvmName("ratesDao") val ratesDao: RatesDao get() = DBMananger.database.ratesDao()
    @get:JvmName("kvDao") val kvDao: KeyValueDao get() = DBMananger.database.kvDao()
    @get:JvmName("addressInfoDao") val addressInfoDao: AddressInfoDao get() = DBMananger.database.addressInfoDao()
    @get:JvmName("addressBookInfoDao") val addressBookInfoDao: AddressBookInfoDao
        get() = DBMananger.database.addressBookInfoDao()
    @get:JvmName("nftInfoDao") val nftInfoDao: NftInfoDao get() = DBMananger.database.nftInfoDao()
    @get:JvmName("transDao") val transDao: TransInfoDao get() = DBMananger.database.transDao()
    @get:JvmName("evmTransDao") val evmTransDao: TransInfoEvmDao get() = DBMananger.database.evmTransDao()

    /**
     * Only six DAOs have such a function. ratesDao, addressBookInfoDao, nftInfoDao and transDao
     * are reached only as properties, or from Java by their bare getter names.
     */
    fun getWalletInfoDao(): WalletInfoDao = walletInfoDao
    fun getTokenInfoDao(): TokenInfoDao = tokenInfoDao
    fun getSplTokenDao(): SplTokenDao = splTokenDao
    fun getKvDao(): KeyValueDao = kvDao
    fun getAddressInfoDao(): AddressInfoDao = addressInfoDao
    fun getEvmTransDao(): TransInfoEvmDao = evmTransDao
}

/*
 * Stores a list of AccountInfo records as one JSON string under a single settings key. Each public
 * method reads the whole list, edits a copy and writes all of it back, so there is no per-record
 * storage and the last write wins.
 */
package com.vellenor.adapter.model

import com.connect.common.model.Account
import com.connect.common.utils.PrefUtils
import com.zendetor.base.utils.GsonUtils

object AccountDao {

    private const val accountKey = "accountKey"
    /**
     * Returns an empty list when parsing yields null or throws, so callers never receive null.
     */
    private fun getAccounts(): MutableList<AccountInfo> {
        try {
            val accounts: AccountsInfo? = GsonUtils.fromJson(
                PrefUtils.getSettingString(accountKey),
                AccountsInfo::class.java
            )
            return accounts?.accounts ?: mutableListOf()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mutableListOf()
    }

    private fun saveAccounts(accounts: AccountsInfo) {
        PrefUtils.setSettingString(accountKey, GsonUtils.toJson(accounts))
    }

    fun addAccount(accountInfo: AccountInfo) {
        // Removing any entry with the same address first keeps each address at most once and puts
        // the new entry last.
        delAccount(accountInfo.address)
        val accounts = getAccounts()
        accounts.add(accountInfo)
        saveAccounts(AccountsInfo(accounts))

    }

    fun delAccount(address: String) {
        val accounts = getAccounts()
        val list = mutableListOf<AccountInfo>()
        for (account in accounts) {
            if (account.address == address) {
                continue
            }
            list.add(account)
        }
        saveAccounts(AccountsInfo(list))
    }

    fun getAccount(publicKey: String) : AccountInfo? {
        getAccounts().forEach {
            if(it.address == publicKey) return it
        }
        return null
    }

    fun getAdapterAccount(): List<Account> {
        val accounts = getAccounts()
        val list = mutableListOf<Account>()
        accounts.forEach {
            // Entries not yet connected still have an empty address, so they are left out.
            if (it.address.isNotEmpty()) {
                list.add(Account(it.address))
            }
        }
        return list
    }
}

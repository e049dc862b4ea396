/*
 * Keeps a list of cached accounts in preferences, with each account stored as one JSON string
 * under a single key. Every read decodes the whole list. Each write re-reads the list, edits a
 * copy and writes the full list back, all inside a lock on this object so one read-modify-write
 * can't interleave with another. Public keys are compared ignoring case.
 */
package com.ixririo.adapter.utils

import com.connect.common.utils.PrefUtils
import com.google.gson.reflect.TypeToken
import com.zendetor.base.utils.GsonUtils

object AccountStorage {
    private const val solanaWalletsPref = "solana-wallets-storage"

    fun getAccount(publicKey: String): CachedAccount? {
        return loadAccounts().firstOrNull { it.publicKey.equals(publicKey, ignoreCase = true) }
    }

    fun hasAccount(publicKey: String): Boolean = synchronized(this) {
        val accounts = loadAccounts()
        return accounts.any { it.publicKey.equals(publicKey, ignoreCase = true) }
    }

    /**
     * Decodes each stored JSON string, and mapNotNull drops any entry Gson returns as null; empty
     * storage yields an empty list.
     */
    fun loadAccounts(): List<CachedAccount> = synchronized(this) {
        return PrefUtils.getList(solanaWalletsPref).mapNotNull {
            GsonUtils.getGson().fromJson<CachedAccount>(it, object : TypeToken<CachedAccount>() {}.type)
        }
    }

    /**
     * Returns true only when a matching entry was found and the list was rewritten without it;
     * otherwise storage is left untouched.
     */
    fun removeAccount(publicKey: String): Boolean = synchronized(this) {
        val accounts = loadAccounts()
        val account = accounts.firstOrNull { it.publicKey.equals(publicKey, ignoreCase = true) }
        if (account != null) {
            PrefUtils.putList(solanaWalletsPref,
                accounts.toMutableList().apply {
                    remove(account)
                }.map {
                    GsonUtils.toJson(it)
                })
            return true
        }
        return false
    }

    fun saveAccount(publicKey: String, privateKey: String, mnemonic: String? = null) = synchronized(this) {
        val accounts = loadAccounts()
        // Adds only when no entry shares the key, so saving a key already stored, even in
        // different letter case, keeps the old private key and mnemonic.
        if (!accounts.any { it.publicKey.equals(publicKey, ignoreCase = true) }) {
            PrefUtils.putList(solanaWalletsPref,
                accounts.toMutableList().apply {
                    add(CachedAccount(publicKey, privateKey, mnemonic))
                }.map {
                    GsonUtils.toJson(it)
                })
        }
    }
}

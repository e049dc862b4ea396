package com.vellenor.adapter.model

/** The stored list of accounts, as one JSON document. */
data class AccountsInfo(val accounts: MutableList<AccountInfo> = mutableListOf())

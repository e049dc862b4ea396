package com.ixririo.adapter.utils

/** A Solana account kept on the device: its keys in base58, and the mnemonic it came from, if any. */
data class CachedAccount(
    val publicKey: String,
    val privateKey: String,
    val mnemonic: String? = null,
)

package com.vellenor.adapter.tools

/** A key pair for encrypting deep-link messages, both keys in base58. */
data class PhantomKeyPair(val publicKey: String, val secretKey: String)

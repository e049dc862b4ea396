package com.zendetor.api.infrastructure.net.data

/** Asks the Solana service to build a transfer of [lamports] lamports. */
data class SerializeSOLTransReq(val sender: String, val receiver: String, val lamports: Long)

/** Asks the Solana service to build a transfer of [amount] base units of the token [mint]. */
data class SerializeTokenTransReq(val sender: String, val receiver: String, val mint: String, val amount: Long)

/** One page of an address's transactions: at most [limit], older than the signature [before]. */
data class TransOptBody(val limit: Int, val before: String? = null)

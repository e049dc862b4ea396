package com.zendetor.base.model

/** One usage report: who used which wallet, on which chain, for what. */
data class AnalyticsBody(
    val loginType: String,
    val chainId: Long,
    val address: String,
    val walletAddress: String,
    val action: String,
)

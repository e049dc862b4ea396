/*
 * Flat query row for a token, with its amount, rate and optional logo and total.
 */
package com.zendetor.api.infrastructure.db.result

data class SplTokenJoinTokenInfoRate(
    var amount: Double,
    var address: String,
    var symbol: String,
    var decimals: Int,
    var logoURI: String?,
    val rate: Double,
    val total: Double?
)

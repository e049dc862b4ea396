/*
 * Data classes for a coin list reply. Here code is a String, and data and msg are non-null.
 */
package com.prinoren.app.otc.response

data class OTCCoinResponse(
    val code: String,
    val `data`: List<Coin>,
    val msg: String,
    val success: Boolean
) {
    data class Coin(
        val currencyId: Int,
        val displayName: String,
        val image: String,
        val isoCode: String,
        val qtyDecimal: Int,
        val symbol: String
    )
}

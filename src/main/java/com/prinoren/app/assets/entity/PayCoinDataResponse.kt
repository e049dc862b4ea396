/*
 * Envelope around optional coin data for a payment: coin name, recipient name, balance,
 * qtyDecimal, price and image.
 */
package com.prinoren.app.assets.entity

import java.math.BigDecimal

class PayCoinDataResponse (
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: PayCoinData?
) {
    class PayCoinData(
        val coinName: String,
        val toUserName: String,
        val balance: BigDecimal,
        val qtyDecimal: Int,
        val cnyPrice: BigDecimal,
        val image: String
    )
}

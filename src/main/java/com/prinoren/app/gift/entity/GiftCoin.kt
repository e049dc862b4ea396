/*
 * Immutable coin entry: balance, prices and maxCoinQty are BigDecimal, while qtyDecimal is an Int.
 */
package com.prinoren.app.gift.entity

import java.math.BigDecimal

class GiftCoin(
    val balance: BigDecimal,
    val cnyPrice: BigDecimal,
    val shortName: String,
    val coinId: String,
    val qtyDecimal: Int,
    val image: String,
    val coinCnyPrice: BigDecimal,
    val maxCoinQty: BigDecimal
)

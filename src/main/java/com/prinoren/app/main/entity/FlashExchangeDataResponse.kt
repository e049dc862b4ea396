/*
 * Response envelope with a String code and an optional FlashExchangeData. The data property's type
 * is inferred from the nullable parameter, so callers must null-check it.
 */
package com.prinoren.app.main.entity

import java.math.BigDecimal

class FlashExchangeDataResponse(
    code : String,
    success: Boolean,
    msg : String,
    data : FlashExchangeData?
) {
    val code : String = code
    val success : Boolean = success
    val msg : String = msg
    val data = data

    /**
     * All four amounts, fromQty, toQty, from1price and to1price, are BigDecimal, which keeps exact
     * decimal values. None of the fields may be null.
     */
    class FlashExchangeData(
        fromCoinName: String,
        toCoinName : String,
        fromQty: BigDecimal,
        from1price: BigDecimal,
        to1price : BigDecimal,
        toQty : BigDecimal) {
        val fromCoinName : String = fromCoinName
        val toCoinName : String = toCoinName
        val fromQty : BigDecimal = fromQty
        val from1price : BigDecimal = from1price
        val to1price : BigDecimal = to1price
        val toQty : BigDecimal = toQty
    }
}

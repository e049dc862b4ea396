/*
 * Response envelope with a String code and a nullable list of FlashCoin entries. Each constructor
 * parameter is copied into a read-only property of the same name.
 */
package com.prinoren.app.main.entity

import java.math.BigDecimal

class FlashCoinResponse(code : String, success : Boolean, msg : String, data : List<FlashCoin>?) {
    val code = code
    val success = success
    val msg = msg
    val data = data

    /**
     * decimal is an Int kept alongside the BigDecimal amounts balance and minQty. All fields are
     * non-null.
     */
    class FlashCoin (
            coinId: String,
            coinName: String,
            image: String,
            fullName: String,
            decimal: Int,
            balance: BigDecimal,
            minQty: BigDecimal
    ) {
        val coinId : String = coinId
        val coinName : String = coinName
        val image : String = image
        val fullName : String = fullName
        val decimal : Int = decimal
        val balance : BigDecimal = balance
        val minQty : BigDecimal = minQty
    }
}

/*
 * Read-only holder whose nullable data carries a BigDecimal fee, one toCoin and a list of fromCoin
 * entries that share the nested Coin shape.
 */
package com.prinoren.app.account.entity

import java.math.BigDecimal

/**
 * Here code is a String, unlike the Int code in LoginResponse.
 */
class OnlyReceiveResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: Index?
) {
    class Index(
        val fee: BigDecimal,
        val toCoin: Coin,
        val fromCoin: List<Coin>
    ) {
        class Coin(
            val id: String,
            val name: String,
            val image: String,
            val isOpen: Int
        )
    }
}

/*
 * Models a purchase balance reply; data may be null, and both amounts use BigDecimal for exact
 * decimal values.
 */
package com.prinoren.app.main.entity

import java.math.BigDecimal

class UserPurchaseResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: UserPurchaseData?,
) {
    class UserPurchaseData(
        val rightCoinBalance: BigDecimal,
        val hasExchangeRightQty: BigDecimal,
    )
}

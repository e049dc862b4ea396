/*
 * One trade list row, with price and incRate kept as BigDecimal.
 */
package com.prinoren.app.assets.entity

import java.math.BigDecimal

class TradeListBean(
    val id: Int,
    val name: String,
    val price: BigDecimal,
    val incRate: BigDecimal
)

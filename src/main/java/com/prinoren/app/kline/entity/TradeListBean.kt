/*
 * One trade record with exact BigDecimal price and quantity and an integer type.
 */
package com.prinoren.app.kline.entity

import java.math.BigDecimal

class TradeListBean(
    val id: Int,
    val price: BigDecimal,
    val qty: BigDecimal,
    val type: Int,
    val createTime: String
)

package com.prinoren.app.account.entity

import java.math.BigDecimal

/**
 * 总计返利资产信息类
 */
class FeeRewardTotal(
    val qtyCount: BigDecimal,
    val userCount: String,
    val coinName: String
)

package com.prinoren.app.trading.entity

import java.math.BigDecimal

//委托单明细
class EntrustDetail(
        //成交数量
        val qty: BigDecimal,
        //成交价格
        val price: BigDecimal,
        //成交额
        val tradeQty: Double,
        //成交时间
        val createTime: String,
        //手续费
        val fee: BigDecimal
)

package com.prinoren.app.trading.entity

import java.math.BigDecimal

//委托
class Entrust(
    //委托单id
    val id: String,
    //委托时间
    val createTime: String,
    //委托单市场，如BTC/USDT
    val marketName: String,
    //委托单类型，1表示买入BTC，2表示卖出BTC
    val type: Int,
    //委托单价格
    val price: BigDecimal,
    //委托单数量
    val qty: BigDecimal,
    //委托单金额
    val money: BigDecimal,
    //委托单状态，1未成交，2部分成交，3已成交， 5 已取消
    val status: Int,
    //委托单价格的小数位数
    val priceDecimal: Int,
    //委托单数量的小数位数
    val qtyDecimal: Int,
    //委托单市场价格的小数位数
    val marketDecimal: Int,
    //成交均价
    val averagePrice: BigDecimal,
    //手续费率
    val tradeRate: String,
    //委托单有效数量
    val tradeQty: BigDecimal,
    //委托单成交数量
    val hasQty: BigDecimal,
    //更新时间
    val updateTime: String,
    //手续费
    val fee: BigDecimal,

    val tradeDealList: List<EntrustDetail>?
)

package com.prinoren.app.kline.entity

/**
 * Every field is a String as received, so amounts and rates are only displayed, never computed.
 */
class SwapPool(
    val protocol: String,//协议
    val protocolIcon: String,//图标
    val totalUsd: String,//总流动性
    val token0Symbol: String,//token0名称
    val token1Symbol: String, //token1名称
    val reserve0: String,//定价占比token0
    val reserve1: String,//定价占比token1
    val priceRate: String,//定价占比
    val priceRateText: String,//定价占比标签
    val token0Icon: String,//token0图标
    val token1Icon: String,//token1图标
)

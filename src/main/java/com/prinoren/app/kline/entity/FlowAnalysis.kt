package com.prinoren.app.kline.entity

/**
 * Description: 交易流向
 */
class FlowAnalysis(
    /**
     * 大买占比
     */
    val buyLargeRate: String,
    /**
     * 大卖占比
     */
    val sellLargeRate: String,
    /**
     * 中买占比
     */
    val buyMiddleRate: String,
    /**
     * 中卖占比
     */
    val sellMiddleRate: String,
    /**
     * 小买占比
     */
    val buySmallRate: String,
    /**
     * 小卖占比
     */
    val sellSmallRate: String,
    /**
     * 总买额
     */
    val allBuy: String,
    /**
     * 总卖额
     */
    val allSell: String,
    /**
     * 大单买入额
     */
    val allBuyLarge: String,
    /**
     * 大单卖出额
     */
    val allSellLarge: String,
    /**
     * 中单买入额
     */
    val allBuyMiddle: String,
    /**
     * 中单卖出额
     */
    val allSellMiddle: String,
    /**
     * 小单买入额
     */
    val allBuySmall: String,
    /**
     * 小单卖出额
     */
    val allSellSmall: String
)

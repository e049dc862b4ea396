package com.prinoren.app.kline.entity

/**
 * Description: 池子买卖
 */
class PoolAnalysis(
    /**
     * Token0 买 按 Token1 计算成交额
     */
    val buyVolume: Float,
    /**
     * Token0 卖 按 Token1 计算成交额
     */
    val sellVolume: Float,
    /**
     * 时间戳
     */
    val ts: Long
)

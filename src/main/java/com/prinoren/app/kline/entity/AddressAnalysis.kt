package com.prinoren.app.kline.entity

/**
 * Description: 买卖地址
 */
class AddressAnalysis(
    /**
     * 买地址数量
     */
    val buy: Long,
    /**
     * 卖地址数量
     */
    val sell: Long,
    /**
     * 时间戳
     */
    val ts: Long
)

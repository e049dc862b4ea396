package com.prinoren.app.kline.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Description: 交易明细
 */
class AggTrade(
    /**
     * 聚合成交明细ID
     */
    @SerializedName("a")
    val id: Long,
    /**
     * 成交价格
     */
    @SerializedName("p")
    val price: BigDecimal,
    /**
     * 成交量
     */
    @SerializedName("q")
    val quantity: BigDecimal,
    /**
     * 成交时间戳
     */
    @SerializedName("T")
    val time: Long,
    /**
     * 买方是否是做市方
     */
    @SerializedName("m")
    val maker: Boolean
)

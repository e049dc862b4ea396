/*
 * Describes one trading-pair filter, and a single class serves all three filter types.
 */
package com.prinoren.app.trading.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Gson maps minPrice or minQty into min, maxPrice or maxQty into max, and tickSize or stepSize
 * into decimal, so filterType tells whether they are prices or quantities.
 */
class Filter(
    val filterType: String, //PRICE_FILTER、LOT_SIZE或MARKET_LOT_SIZE
    @SerializedName(value = "minPrice", alternate = ["minQty"])
    val min: BigDecimal, //交易对的最小价格或数量
    @SerializedName(value = "maxPrice", alternate = ["maxQty"])
    val max: BigDecimal, //交易对的最大价格或数量
    @SerializedName(value = "tickSize", alternate = ["stepSize"])
    val decimal: BigDecimal //交易对的步长
) {

    /**
     * These are the filterType values callers can compare against.
     */
    companion object{

        const val PRICE_FILTER = "PRICE_FILTER"
        const val LOT_SIZE = "LOT_SIZE"
        const val MARKET_LOT_SIZE = "MARKET_LOT_SIZE"
    }
}

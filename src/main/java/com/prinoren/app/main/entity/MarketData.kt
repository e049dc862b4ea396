/*
 * Holds one market's price and volume figures for a coin quoted in another coin. It also holds
 * display details such as the icon, names and decimal counts. Each annotated field accepts either
 * its full key or a short alternate key, so both payload forms fill the same object.
 */
package com.prinoren.app.main.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

open class MarketData(
    var coinId: Int,
    val coinName: String,

    var marketCoinId: Int,
    var marketCoinName: String,

    @field:SerializedName(alternate = ["tq"], value = "tradeQty")
    var tradeQty: BigDecimal,
    @field:SerializedName(alternate = ["ma"], value = "maxPrice")
    var maxPrice: BigDecimal,
    @field:SerializedName(alternate = ["m"], value = "minPrice")
    var minPrice: BigDecimal,
    @field:SerializedName(alternate = ["i"], value = "incRate")
    var incRate: BigDecimal,
    @field:SerializedName(alternate = ["l"], value = "lastTradePrice")
    var lastTradePrice: BigDecimal,
    @field:SerializedName(alternate = ["id"], value = "marketId")
    var marketId: Int,
    @field:SerializedName(alternate = ["ta"], value = "totalAmount")
    var totalAmount: BigDecimal,
    var priceDecimals: Int,
    var qtyDecimals: Int,
    @field:SerializedName(alternate = ["c"], value = "cnyPrice")
    var cnyPrice: BigDecimal,
    var coinImage: String,//币种图标
    var cnName: String,//币种中文名称
    var marketDecimals: Int,
    val tagName: String,
    val fullCoinName: String
) {

    /**
     * Copies only the seven changing figures from a newer snapshot in place, leaving ids, names
     * and decimal counts untouched. marketId is not compared, so the item passed in should be for
     * this same market.
     */
    fun update(item: MarketData) {
        tradeQty = item.tradeQty
        maxPrice = item.maxPrice
        minPrice = item.minPrice
        incRate = item.incRate
        lastTradePrice = item.lastTradePrice
        totalAmount = item.totalAmount
        cnyPrice = item.cnyPrice
    }
}

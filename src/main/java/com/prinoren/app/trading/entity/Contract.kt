/*
 * Models one contract ticker whose market figures can be refreshed in place. Gson fills the ticker
 * fields from either short stream keys or long REST names. The id, coin names and ids, image and
 * sort fields are read only under their own names. update then copies a newer snapshot's figures
 * onto this object.
 */
package com.prinoren.app.trading.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class Contract(
    val id: String,

    @SerializedName(value = "s", alternate = ["symbol"])
    val symbol: String,

    @SerializedName(value = "p", alternate = ["priceChange"])
    var priceChange: BigDecimal,

    @SerializedName(value = "P", alternate = ["priceChangePercent"])
    var priceChangePercent: BigDecimal,

    @SerializedName(value = "w", alternate = ["weightedAvgPrice"])
    var weightedAvgPrice: BigDecimal,

    @SerializedName(value = "c", alternate = ["lastPrice"])
    var lastPrice: BigDecimal,

    @SerializedName(value = "o", alternate = ["openPrice"])
    var openPrice: BigDecimal,

    @SerializedName(value = "h", alternate = ["highPrice"])
    var highPrice: BigDecimal,

    @SerializedName(value = "l", alternate = ["lowPrice"])
    var lowPrice: BigDecimal,

    @SerializedName(value = "v", alternate = ["volume"])
    var volume: BigDecimal,

    @SerializedName(value = "q", alternate = ["quoteVolume"])
    var quoteVolume: BigDecimal,

    @SerializedName(value = "n", alternate = ["count"])
    var count: Long,


    val leftCoinName: String,
    val leftCoinId: Int,
    val rightCoinName: String,
    val rightCoinId: Int,
    val image: String,
    val sort: Int

) {


    /**
     * Copies the ten var market fields from other, while id, symbol, coin fields, image and sort
     * stay as they were. It does not compare id or symbol first. For example, if lastPrice is 100
     * here and 101 in other, this object keeps its id and ends with lastPrice 101.
     */
    fun update(other: Contract) {
        priceChange = other.priceChange
        priceChangePercent = other.priceChangePercent
        weightedAvgPrice = other.weightedAvgPrice
        lastPrice = other.lastPrice
        openPrice = other.openPrice
        highPrice = other.highPrice
        lowPrice = other.lowPrice
        volume = other.volume
        quoteVolume = other.quoteVolume
        count = other.count
    }
}

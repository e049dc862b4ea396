/*
 * Models swap search results grouped by chain, with Gson mapping the lowercase keys chainname and
 * chainicon onto camelCase fields.
 */
package com.prinoren.app.assets.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class SwapToken(
    @SerializedName("chainname") val chainName: String,
    @SerializedName("chainicon") val chainIcon: String,
    val coins: List<Token>
) {
    /**
     * One token entry with price and priceText both as strings, and percent as a string beside the
     * BigDecimal percentNum.
     */
    class Token (
        val chain: String,
        val contract: String,
        val icon: String,
        val name: String,
        val vol24: BigDecimal,
        val percent: String,
        val percentNum: BigDecimal,
        val price: String,
        val priceText: String,
        val coin: String
        )
    }

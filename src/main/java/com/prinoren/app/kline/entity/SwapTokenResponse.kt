/*
 * Response envelope for one token's detail data, read with Gson, as the SerializedName import
 * shows. SwapTokenData holds the chain and contract-address text, percent, price, description, buy
 * and sell links, and the nested groups. Source holds optional project links, and the JSON key
 * whitepaper maps to whitePaper. Other holds titled lists of title/value rows, each with a copy
 * flag. TokenData holds 24-hour low, high and volume figures plus symbol and decimal precision.
 * Price is a BigDecimal so it keeps exact decimal digits, while the other figures stay strings.
 */
package com.prinoren.app.kline.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class SwapTokenResponse (
    val code: String,
    val success: Boolean,
    val msg: String?,
    val data: SwapTokenData
) {
    class SwapTokenData(
        val chainName:String,//链名称
        val transactionAddressNum: String,//合约地址
        val transactionAddressText: String,
        val percent: String,//百分比
        val price: BigDecimal,
        val icon: String,
        val coin: String,
        val name: String,
        val unit: String,
        val about: String,
        val buyUrl: String,
        val sellUrl: String,
        val source: Source,
        val others: List<Other>,
        val getCoin: TokenData
    ) {

        class Source(
            val website: String?,
            val twitter: String?,
            val github: String?,
            @SerializedName("whitepaper")
            val whitePaper: String?,
            val facebook: String?,
            val telegram: String?,
        )

        class Other(
            val title: String,
            val list: List<SwapInfo>
        ) {
            class SwapInfo(
                val copy: Boolean,
                val title: String,
                val value: String,
            )
        }

        class TokenData(
            val low24: String,//最低价
            val high24: String,//最高价
            val vol24: String,
            val usdtVol24: String,//换手数量
            val decimal: Int,//代币精度
            val symbol: String,//代币名称

        )
    }
}

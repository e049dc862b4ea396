/*
 * Holds the asset response envelope: a code, a success flag and an optional message and data
 * payload. The payload nests an overall total, a property change of qty and rate, and a per-coin
 * list. Every field is a constructor property with no logic, so nothing here computes or checks
 * the amounts it carries.
 */
package com.prinoren.app.assets.entity

import java.math.BigDecimal

class AssetResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: DataBean?
) {
    class DataBean(
        val total: TotalBean,
        val propertyChange: PropertyChangeBean,
        val coinList: List<CoinListBean>
    ) {
        /**
         * Amounts are BigDecimal, while allowWithdraw, allowRecharge and hasMoreChain are Int;
         * image and chainId are the only nullable fields.
         */
        class CoinListBean(
            val chainName: String,
            val id: Int,
            val userId: Int,
            val banlance: BigDecimal,
            val freezingBanlance: BigDecimal,
            val totalBanlance: BigDecimal,
            val shortName: String,
            val fullName: String,
            val cnName: String,
            val krName: String,
            val image: String?,
            val regex: String,
            val type: Int,
            val cnyPrice: BigDecimal,
            val allowWithdraw: Int,
            val allowRecharge: Int,
            val qtyDecimal: Int,
            val usdtProfit: BigDecimal,
            val chainId: String?,
            val hasMoreChain: Int,
            val moreWithdrawList: List<MoreChain>,
            val tradeList: List<TradeListBean>
        )

        class PropertyChangeBean(
            val qty: BigDecimal,
            val rate: BigDecimal
        )

        /**
         * Unlike its sibling classes, every field here is var, so amounts can be reassigned after
         * construction.
         */
        class TotalBean(
            var usdtPrice: BigDecimal,
            var cnyPrice: BigDecimal,
            var btcPrice: BigDecimal,
            var freezingCnyPrice: BigDecimal,
            var freezingUsdtPrice: BigDecimal
        )
    }
}

/*
 * Holds a parsed asset-analysis reply whose Data pairs summary quantity-and-rate changes with
 * time-stamped data points.
 */
package com.prinoren.app.assets.entity

import java.math.BigDecimal

data class AssetAnalysisResponse(
    val code: String,
    val `data`: Data,
    val msg: String?,
    val success: Boolean
) {
    data class Data(
        val countUserCoinChange: List<CountUserCoinChange>,
        val dataList: ArrayList<DataItem>
    ) {
        data class CountUserCoinChange(
            val qty:BigDecimal,
            val rate:BigDecimal
        )

        /**
         * One data point, keyed by its createTime timestamp.
         */
        data class DataItem(
            val createTime: Long,
            val propertyQty: BigDecimal,
            val qty:BigDecimal,
            val qtyCount:BigDecimal,
            val rate:BigDecimal,
            val rateCount:BigDecimal
        )
    }
}

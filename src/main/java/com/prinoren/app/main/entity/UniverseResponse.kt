/*
 * Holds a list reply whose optional data nests UniverseData, which holds UniverseItem entries, so
 * callers reach the items through data?.list.
 */
package com.prinoren.app.main.entity

import java.math.BigDecimal

class UniverseResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: UniverseData?
) {
    class UniverseData(
        val list: List<UniverseItem>
    ) {

        /**
         * One list entry: id, names, title, ids of two coins, a small photo, a status code, the
         * remaining quantity as BigDecimal and start and end times as text.
         */
        class UniverseItem (
            val id: Int,
            val itemName: String,
            val title: String,
            val coinId: Int,
            val coinName: String,
            val marketCoinName: String,
            val marketCoinId: Int,
            val itemSmallPhoto: String,
            val status: Int,
            val totalLeftExchangeQty: BigDecimal,
            val startTime: String,
            val endTime: String,
        )
    }
}

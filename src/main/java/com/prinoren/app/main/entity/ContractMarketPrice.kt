/*
 * Mark price for one symbol. Gson reads it from the compact JSON keys "s" and "p" through
 * field-level SerializedName annotations.
 */
package com.prinoren.app.main.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class ContractMarketPrice(

        @field:SerializedName("s")
        val symbol: String,
        @field:SerializedName("p")
        var markPrice: BigDecimal
) {

    /**
     * Overwrites only markPrice. symbol stays unchanged and is not compared with item's.
     */
    fun update(item: ContractMarketPrice) {
        markPrice = item.markPrice
    }
}

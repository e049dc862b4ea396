/*
 * Holds order book sides: buy rows from b or bids, and sell rows from a or asks. Each row is an
 * array of BigDecimal.
 */
package com.prinoren.app.trading.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class ContractDepth(

    @SerializedName(value = "b", alternate = ["bids"])
    val buyList: List<Array<BigDecimal>>,

    @SerializedName(value = "a", alternate = ["asks"])
    val sellList: List<Array<BigDecimal>>

)

/*
 * Gson reads one account change: a reason from m, balance changes from B, and positions from P,
 * which stay untyped.
 */
package com.prinoren.app.trading.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class AccountUpdate(
    @SerializedName("m")
    val reason: String,

    @SerializedName(value = "B")
    val balanceList: List<Balance>,

    @SerializedName(value = "P")
    val positionList: List<Any>

    ) {
    /**
     * One asset's balance change, read from keys a and bc.
     */
    class Balance(
        @SerializedName(value = "a")
        val name: String,
        @SerializedName(value = "bc")
        val balanceChange: BigDecimal
    )
}

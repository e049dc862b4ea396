/*
 * Holds a symbol's funding rate and next funding time, and Gson reads each field from either the
 * short or the full JSON key.
 */
package com.prinoren.app.trading.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class ContractFeeRate(
        @SerializedName(value = "s", alternate = ["symbol"]) val symbol: String,
        @SerializedName(value = "r", alternate = ["lastFundingRate"]) val lastFundingRate: BigDecimal,
        @SerializedName(value = "T", alternate = ["nextFundingTime"]) val nextFundingTime: Long
)

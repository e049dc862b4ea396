/*
 * Describes a contract symbol's precision and its list of trading filters.
 */
package com.prinoren.app.trading.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills priceDecimal from pricePrecision and quantityDecimal from quantityPrecision.
 */
class ContractSymbol(
        val symbol: String,
        @SerializedName("pricePrecision")val priceDecimal: Int,
        @SerializedName("quantityPrecision")val quantityDecimal: Int,
        val filters: List<Filter>
)

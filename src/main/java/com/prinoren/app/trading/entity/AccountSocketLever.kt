/*
 * Gson fills symbol from key s and lever from key l.
 */
package com.prinoren.app.trading.entity

import com.google.gson.annotations.SerializedName

class AccountSocketLever(
    @SerializedName(value = "s")
    val symbol: String,

    @SerializedName(value = "l")
    val lever: Int
)

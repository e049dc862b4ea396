/*
 * Holds a rate reply: code and success status, an optional message and an optional list of named
 * rates kept as BigDecimal.
 */
package com.prinoren.app.main.entity

import java.math.BigDecimal

class RateResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: List<Rate>?

) {
    class Rate (
        val name: String,
        val rate: BigDecimal

    )
}

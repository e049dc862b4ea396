/*
 * Carries leverage brackets for each symbol; data is nullable and must be checked.
 */
package com.prinoren.app.trading.entity

import java.math.BigDecimal

class LeverResponse(
        val code: String,
        val success: Boolean,
        val msg: String,
        val data: List<LeverData>?
) {

    class LeverData(
            val symbol: String,
            val brackets: List<Lever>
    ) {

        /**
         * Each Lever pairs an initialLeverage with a notionalFloor and a notionalCap bound.
         */
        class Lever(
                val initialLeverage: Int,
                val notionalFloor: BigDecimal,
                val notionalCap: BigDecimal
        )
    }
}

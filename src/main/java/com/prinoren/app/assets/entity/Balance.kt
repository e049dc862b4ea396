/*
 * Holds balance, freezingBalance and qtyDecimal; only balance can be reassigned.
 */
package com.prinoren.app.assets.entity

import java.math.BigDecimal

class Balance (
    var balance:BigDecimal,
    val freezingBalance: BigDecimal,
    val qtyDecimal: Int
)

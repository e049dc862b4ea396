/*
 * Order value type whose equality compares amount, price and qty numerically, so 1.0 and 1.00
 * match.
 */
package com.prinoren.app.trading.entity

import java.math.BigDecimal

class Order(val amount: BigDecimal, val price: BigDecimal, var qty: BigDecimal) {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is Order) return false
        if (this === other) return true
        return amount.compareTo(other.amount) == 0 && qty.compareTo(other.qty) == 0 && price.compareTo(other.price) == 0
    }

    override fun hashCode(): Int {
        // Trailing zeros are stripped so 2.50 and 2.5, equal under compareTo, hash alike.
        var result = amount.stripTrailingZeros().hashCode()
        result = 31 * result + price.stripTrailingZeros().hashCode()
        result = 31 * result + qty.stripTrailingZeros().hashCode()
        return result
    }
}

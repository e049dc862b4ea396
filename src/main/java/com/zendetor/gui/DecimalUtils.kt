package com.zendetor.gui

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Scales this [BigDecimal] by using [scale] and [RoundingMode.FLOOR] and then
 * strips the trailing zeros. A value equal to zero is returned unchanged.
 *
 * @return the stripped, floored value with the given [scale]
 */
fun BigDecimal.floorToScaleStripped(scale: Int): BigDecimal {
    // Zero is returned as it is, without rescaling
    if (this.compareTo(BigDecimal.ZERO) == 0) return this

    // FLOOR rounds toward negative infinity: at scale 2, -1.201 gives -1.21, and 1.209 gives 1.2
    // after stripping.
    return setScale(scale, RoundingMode.FLOOR).stripTrailingZeros()
}

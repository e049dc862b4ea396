/*
 * Converts a decimal token amount into its integer raw form by scaling with the current chain's
 * decimal count.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow

fun Double.toRawAmount(): BigInteger {
    return if (ParticleNetwork.isEvmChain()) {
        // Goes through the Double's string form, and toBigInteger drops any fraction; with 9
        // decimals, 1.5 becomes 1500000000.
        BigDecimal((10.0.pow(Constants.ethDecimals) * this).toString()).toBigInteger()
    } else {
        BigDecimal((10.0.pow(Constants.solDecimals) * this).toString()).toBigInteger()
    }
}

/*
 * Normal and maximum network fees as numbers, each paired with its USD amount as text.
 */
package com.zendetor.gui

data class NetworkFee(
    val normalFee: Double,
    val normalFeeUSD: String,
    val maxFee: Double,
    val maxFeeUSD: String,
)

package com.zendetor.gui

/**
 * icon is typed Any, so readers must not assume a String.
 */
data class SwapTokenInfo(
    val address: String,
    val symbol: String,
    val icon: Any,
    val decimals: Int,
)

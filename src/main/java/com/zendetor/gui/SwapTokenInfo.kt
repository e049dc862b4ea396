package com.zendetor.gui

/**
 * logoURI is typed Any, so readers must not assume a String.
 */
data class SwapTokenInfo(
    val address: String,
    val name: String,
    val logoURI: Any,
    val decimals: Int,
)

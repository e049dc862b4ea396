/*
 * Describes one market entry for display, with a mutable isSelect flag that marks selection.
 */
package com.prinoren.app.main.entity

class MarketDefault(
    val marketId: Int,
    val coinName: String,
    val image: String,
    val marketCoinName: String,
    val fullCoinName: String,
    var isSelect: Boolean
)

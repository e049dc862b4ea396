package com.prinoren.app.trading

/** One entry of the trade-history market filter: the market id (-1 for all markets) and its name. */
data class Coin(val id: Int, val name: String)

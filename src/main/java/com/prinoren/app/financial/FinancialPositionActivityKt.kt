package com.prinoren.app.financial

/**
 * Coin codes sent to the presenter through getCoinName and shown after amounts.
 */
const val UCNY = "UCNY"

const val USDT = "USDT"

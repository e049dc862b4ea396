/*
 * Holds a mutable top-level default market id, exposed to Java as SpotFragmentKt.
 */
@file:JvmName("SpotFragmentKt")

package com.prinoren.app.trading.fragment

var DEFAULT_MARKET = 95

/*
 * Callback for a tapped market item passed as an untyped value.
 */
package com.prinoren.app.trading.fragment

interface OnMarketClickListener {
    fun onItemClick(item: Any?)
}

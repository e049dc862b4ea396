/*
 * Spot and contract item click callbacks; empty defaults let implementers override either one.
 */
package com.prinoren.app.trading.custom

import com.prinoren.app.main.entity.MarketData
import com.prinoren.app.trading.entity.Contract

/**
 * 行情Item点击回调
 */
interface OnMarketItemClick {
    open fun onSpotItemClick(item: MarketData) {}
    open fun onContractItemClick(item: Contract) {}
}

/*
 * Groups market data under a category name with an integer hidden flag.
 */
package com.prinoren.app.trading.entity

import com.prinoren.app.main.entity.MarketData

class AllMarket (
    val categoryName:String,
    val isHidden:Int,
    val marketList:List<MarketData>
)

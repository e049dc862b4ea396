package com.prinoren.app.kline.entity

import com.prinoren.app.trading.entity.TradeResponse

/** The market data a transfer reply carries: the same JSON as TradeResponse's data. */
typealias TradingInfoBean = TradeResponse.TradeData

/*
 * Wraps a trade response's status and message with optional TradeData: fee rate, markets, market
 * orders and trades.
 */
package com.prinoren.app.trading.entity

import com.prinoren.app.kline.entity.TradeListBean
import java.math.BigDecimal

class TradeResponse(val code: Int, val success: Boolean, val msg: String?, val data: TradeData?) {

    class TradeData(
        val feeRate: BigDecimal,
        val allMaketList: List<AllMarket>,
        val marketOrdersMap: MarketOrder,
        val marketTradeList: List<TradeListBean>
    )
}

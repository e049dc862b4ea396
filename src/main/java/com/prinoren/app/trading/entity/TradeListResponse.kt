/*
 * Bundles nullable buy, sell and trade lists for one response.
 */
package com.prinoren.app.trading.entity

import com.prinoren.app.kline.entity.TradeListBean

class TradeListResponse(val buyList: List<Order>?, val sellList: List<Order>?, val tradeList: List<TradeListBean>?){

}

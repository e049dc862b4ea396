/*
 * Holds buy and sell order lists, either of which may be null.
 */
package com.prinoren.app.trading.entity

class MarketOrder(
        //买单
        val buyList: List<Order>?,
        //卖单
        val sellList: List<Order>?
)

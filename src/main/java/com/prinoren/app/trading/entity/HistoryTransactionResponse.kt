/*
 * Wraps a list of historical fills; code is an Int here rather than a String as in the contract
 * responses, and both msg and data may be null.
 */
package com.prinoren.app.trading.entity

import java.math.BigDecimal

/**
 * Each History carries its own priceDecimal and qtyDecimal, so display code can format price and
 * qty per market instead of using one global precision.
 */
class HistoryTransactionResponse(
        val code: Int,
        val success: Boolean,
        val msg: String?,
        val data: HistoryData?

) {

    //汇总
    class HistoryData(val list: List<History>) {

        //汇总信息
        class History(
                //id
                val id: String,
                //下单时间
                val createTime: String,
                //市场名称，如BTC/USDT
                val marketName: String,
                //成交单类型
                val type: Int,
                //成交价格
                val price: BigDecimal,
                //成交数量
                val qty: BigDecimal,
                //成交金额
                val money: BigDecimal,
                //手续费
                val fee: BigDecimal,
                //价格的小数位数
                val priceDecimal: Int,
                //数量的小数位数
                val qtyDecimal: Int
        )
    }
}

/*
 * Models the order-list reply: code, success flag and nullable msg wrap an optional OrderData
 * whose list holds one Order per row.
 */
package com.prinoren.app.otc.response

import java.math.BigDecimal

/**
 * 订单列表返回值
 */
class OrderResponse(val code: Int,val success:Boolean,val msg: String?,val data: OrderData?) {

    class OrderData(val list: List<Order>) {

        /**
         * price and qty are BigDecimal, so amounts keep their exact decimal scale instead of
         * floating-point rounding.
         */
        class Order(val id:String,val createTime:String,val coinId: Int,val coinName: String,val otherUserId: Int,
                    val price: BigDecimal,val qty: BigDecimal,val paySerialNum: String,val status: Int,
                    val adUserId: Long,val type: Int,val isBusiness: Int,val otherUserName: String,
                    val cnName: String,val currencyId: Int,val image: String,val lockStatus: Int)

    }
}

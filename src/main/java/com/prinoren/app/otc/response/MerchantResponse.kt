/*
 * Read-only holder for a coded reply whose payload describes one merchant: a balance, order and
 * appeal counts over all time and over the last thirty days, and status flags. Callers must handle
 * data and msg being null.
 */
package com.prinoren.app.otc.response

import java.math.BigDecimal

class MerchantResponse(val code:Int,
                       val success:Boolean,
                       val msg:String?,
                       val data:MerchantData?) {
    /**
     * avgReleaseTime is the only nullable field in this payload, so it can be absent while the
     * counts are typed as present.
     */
    class MerchantData(val userName: String,
                       val businessName: String,
                       val qty: BigDecimal,
                       val coinName: String,
                       val tradeOrderQty: Int,
                       val allTradeOrderQty: Int,
                       val appealOrderQty: Int,
                       val vicAppealOrderQty: Int,
                       val thirtyDayTradeOrderQty: Int,
                       val thirtyDayAllTradeOrderQty: Int,
                       val thirtyDayAppealOrderQty: Int,
                       val thirtyDayVicAppealOrderQty: Int,
                       val avgReleaseTime:BigDecimal?,
                       val level: Int,
                       val emailStatus: Int,
                       val phoneStatus: Int,
                       val googleStatus: Int,
                       val createTime:String)
}

/*
 * Holds a server reply listing redemption records, with the outcome code, flag and optional
 * message around a possibly null wrapper of the list.
 */
package com.prinoren.app.financial.response

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
class FinancialRedeemResponse (
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: FinancialRedeemData?
){
    @Keep
    class FinancialRedeemData(
        val list: List<FinancialRedeem>
    ){
        /**
         * One redemption: when it happened, plus fee, drawdown and redeemed quantities as
         * BigDecimal.
         */
        @Keep
        class FinancialRedeem(
        val id: String,
        val projectName: String,
        val coinName: String,
        val type: Int,//理财类型（0固定1定期2锁仓）
        val redeemTime: String,//赎回时间
        val feeQty: BigDecimal,//每日手续费
        val drawdownQty: BigDecimal,//每日提现数量
        val redeemQty: BigDecimal // 每日赎回数量
        )
    }
}

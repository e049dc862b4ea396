/*
 * Holds a server reply listing income records. The outer class carries the outcome code, flag and
 * optional message, and each FinancialIncome pairs the quantity bought with the reward earned.
 */
package com.prinoren.app.financial.response

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
class FinancialIncomeResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: FinancialIncomeData?
) {
    @Keep
    class FinancialIncomeData(
        val list: List<FinancialIncome>
    ) {
        /**
         * Keeps the rate, the decimal places for quantities, and both the record and the purchase
         * times beside the reward amount.
         */
        @Keep
        class FinancialIncome(
        val id: String,
        val projectName: String,
        val coinName: String,
        val type: Int, //理财类型（0固定1定期2锁定）
        val rewardQty: BigDecimal,
        val buyQty: BigDecimal, //投资数量
        val qtyDecimal: Int, //小数位数
        val rate: BigDecimal, //利率
        val createTime: String,
        val buyTime: String
        )
    }
}

/*
 * Models a reward response whose nullable data holds monthly rewards, each with BigDecimal amounts
 * and a nested list of weekly rates.
 */
package com.prinoren.app.financial.view

import java.math.BigDecimal

class FinanceRewardResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: List<MonthReward>?
) {
     class MonthReward(
        val coinName: String,
        val rewardQty: BigDecimal,
        val rate: BigDecimal,
        val createTime: String,
        val qtyDecimal: Int,
        val month: String,
        val hasSend: Int,
        val weekRateList: List<WeekReward>
    ) {
         class WeekReward(
            val rateWeek: BigDecimal,
            val rateYear: BigDecimal,
            val sendTime: String,
            val rewardQty: BigDecimal,
            val coinName: String
        )
    }
}

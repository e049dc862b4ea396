/*
 * Holds a reply of income details, where data is a possibly null list of Income entries with
 * weekly, yearly and drawdown rates.
 */
package com.prinoren.app.financial.response

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * 收益详情Response
 */
@Keep
class IncomeDetailResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: List<Income>?
) {
    @Keep
    class Income(
        val id: String,
        val rateWeek: BigDecimal, //周利率
        val rateYear: BigDecimal, //年利率
        val rateDrawdown: BigDecimal,
        val sendTime: String, //发放时间
        val rewardQty: BigDecimal //可领收益
    ) {
        companion object {
            /**
             * Each call returns a new Income whose three rates and reward are BigDecimal.ZERO and
             * whose id and send time are empty strings.
             */
            fun generate(): Income {
                return Income("", BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, "", BigDecimal.ZERO)
            }
        }
    }
}

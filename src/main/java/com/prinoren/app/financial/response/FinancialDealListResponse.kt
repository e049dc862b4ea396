/*
 * Holds a server reply listing a user's financial deal orders. The code, success and msg fields
 * describe the outcome, and data, which may be null, wraps the list of deals.
 */
package com.prinoren.app.financial.response

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
class FinancialDealListResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: FinancialDealData?
) {
    @Keep
    class FinancialDealData(
        val list: List<FinancialDeal>
    ) {
         /**
          * One deal order: project and coin names, the type code, the creation time, the fee rate
          * and the quantity bought.
          */
         @Keep
         class FinancialDeal(
            val id: String,
            val projectName: String,
            val coinName: String,
            val type: Int, //理财类型（0固定1定期2锁仓）
            val createTime: String, //订单创建时间
            val feeRate: BigDecimal,
            val buyQty: BigDecimal
        )
    }
}

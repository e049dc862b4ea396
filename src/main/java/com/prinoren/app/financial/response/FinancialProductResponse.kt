/*
 * Holds a server reply describing the financial products on offer. Unlike the other list replies,
 * data here is a bare, possibly null list of Product rather than a wrapper holding one.
 */
package com.prinoren.app.financial.response

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
class FinancialProductResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: List<Product>?
) {
    /**
     * One product with its daily rate range, redeem fee, purchase limits and type code. Lock start
     * and end are text, while startTime and endTime are separate Long values. isOpen uses 0 and 1
     * as flags rather than a Boolean.
     */
    @Keep
    class Product(
        val id: Int,
        val name: String,
        val coinId: Int,
        val coinName: String,
        val projectName: String, //项目名称
        val info: String,
        val minRate: BigDecimal, //最小每日利率
        val maxRate: BigDecimal, //最大每日利率
        val drawdown: BigDecimal,
        val feeRate: BigDecimal, //赎回费率
        val limitHand: BigDecimal, //拆入买货上限
        val handQty: BigDecimal, //买货拆入
        val type: Int, //类型（0固定1定期2锁位）
        val effetTime: String, //锁定开始时间
        val countTime: String, //锁仓结束时间
        val isOpen: Int, //是否开通理财 0:未开通 1:已开通
        val lockTime: String, //锁定时间: 约多少天释放30，60，90
        val qtyDecimal: Int, //精度
        val image: String,
        val endTime: Long,
        val startTime: Long
    )
}

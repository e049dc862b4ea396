/*
 * Data classes that model a financial product detail reply: a status envelope of msg, code and
 * success wraps one Data payload holding the product's settings, coin rates, drawdown figures and
 * two series of time-stamped reward rates. Every class implements Serializable so the whole tree
 * can be serialized as one object, and each nested class must stay Serializable or serializing the
 * outer one fails at runtime.
 */
package com.prinoren.app.financial.response

import java.io.Serializable
import java.math.BigDecimal
import java.util.ArrayList

data class FinancialDetailResponse(
    val msg: String?,
    val code: String,
    val data: Data,
    val success: Boolean
): Serializable{
    /**
     * coinRate is typed as the concrete ArrayList, while kline and countKline use List, whose
     * runtime class is not fixed here.
     */
    data class Data(
        val coinRate: ArrayList<CoinRate>,
        val drawdownRate: DrawdownRate,
        val kline: List<Kline>,
        val project: Project,
        val countRate: BigDecimal,
        val countKline: List<CountKline>
    ) : Serializable{
        /**
         * Has the same fields as Kline, except that type is a mutable Int rather than a String.
         */
        data class CountKline(
            val createTime: Long,
            val id: String,
            val rewardRate: String,
            var type: Int
        ) : Serializable

        /**
         * Amounts such as drawdown and feeRate use BigDecimal, while other fees stay Strings; type
         * is a var, and changing it also changes equals and hashCode.
         */
        data class Project(
            val coinId: String,
            val coinName: String,
            val countTime: String,
            val drawdown: java.math.BigDecimal,
            val effetTime: String,
            val feeRate: java.math.BigDecimal,
            val handQty: java.math.BigDecimal,
            val id: String,
            val info: String,
            val isOpen: Int,
            val limitHand: java.math.BigDecimal,
            val lockTime: String,
            val maxRate: java.math.BigDecimal,
            val minRate: java.math.BigDecimal,
            val otherFee: String,
            val performanceFee: String,
            val projectName: String,
            val qtyDecimal: String,
            val rewardManageFee: String,
            var type: Int,
            val image: String,
            val endTime: Long,
            val startTime: Long
        ) : Serializable

        data class Kline(
            val createTime: Long,
            val id: String,
            val rewardRate: String,
            val type: String
        ) : Serializable

        data class DrawdownRate(
            val id: String,
            val oneYearRate: String,
            val threeYearRate: String,
            val type: String,
            val updateTime: String
        ) : Serializable

        data class CoinRate(
            val coinId: String,
            val coinImg: String,
            val coinName: String,
            val id: String,
            val rate: String,
            val type: String,
            val updateTime: String
        ) : Serializable
    }
}

/*
 * Holds a reply for a user's positions. PositionDetail splits into holdCount, a single summary of
 * total holding and yesterday's reward for one coin, and holdList, which wraps the individual
 * positions.
 */
package com.prinoren.app.financial.response

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
class PositionDetailResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: PositionDetail?
) {
    /**
     * Both parts are non-null once data is present, though the list inside holdList may still be
     * null.
     */
    @Keep
    class PositionDetail(
        val holdCount:PositionData,
        val holdList: PositionItem
    ) {
        /**
         * runDays is text rather than a number, so any arithmetic on it needs parsing first.
         */
        @Keep
        class PositionData(
            //持仓数量
            val holdQty: BigDecimal,
            //昨日收益数量
            val rewardQty: BigDecimal,
            val coinName: String,
            val qtyDecimal: Int,
            val runDays: String // 运行天数
        )

        /**
         * The list is nullable, so callers must handle a missing list as well as an empty one.
         */
        @Keep
        class PositionItem(
            val list: List<Position>?
        ) {
            /**
             * One holding with its type and redeem status codes, start and lock end times as text,
             * and projectId linking it to its product.
             */
            @Keep
            class Position(
                val id: String,
                val projectName: String,
                val type: Int, //--理财类型(0固定1定期2锁位)
                val coinName: String,
                val rewardQty: BigDecimal, //--昨日收益
                val holdQty: BigDecimal, //--持仓数量
                val redeemStatus: Int,//--当前赎回状态(0赎回申请中1赎回中2已赎回)
                val startTime: String, //--持仓开始时间
                val endTime: String, //锁仓到期时间
                val image: String,
                val projectId: String
            )
        }
    }
}

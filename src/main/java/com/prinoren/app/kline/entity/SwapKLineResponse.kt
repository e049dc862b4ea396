/*
 * Response for contract K-line data: status fields, then candles nested twice, reached as
 * data.data.list of the chart library's KLineEntity.
 */
package com.prinoren.app.kline.entity

import com.github.fujianlian.klinechart.KLineEntity

/**
 * Description: 合约KLine
 */
class SwapKLineResponse(
    /**
     * 返回码
     */
    val code: String,
    /**
     * 是否成功
     */
    val success: Boolean,
    /**
     * 返回信息
     */
    val msg: String?,
    /**
     * 返回信息
     */
    val data: SwapKLineData
) {
    class SwapKLineData(
        val data: SwapKLine
    ) {
        class SwapKLine(
            /**
             * K线数据
             */
            val list: List<KLineEntity>
        )
    }
}

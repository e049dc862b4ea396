/*
 * Response for contract chart data: status fields plus three optional sections (pool volume, trade
 * flow, address counts). Each section wraps its payload in its own data object, so values sit one
 * level deeper, e.g. getPoolData?.data?.list.
 */
package com.prinoren.app.kline.entity

/**
 * Description: 合约交易数据（图表）
 */
class SwapAnalysisResponse(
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
    val data: SwapAnalysisData
) {
    class SwapAnalysisData(
        /**
         * 池子买卖
         */
        val getPoolData: PoolAnalysisData?,
        /**
         * 交易流向
         */
        val getStatTrade: FlowAnalysisData?,
        /**
         * 买入卖出地址数量
         */
        val getStatAddress: AddressAnalysisData?
    ) {
        /**
         * Address section: buy and sell address totals as strings, plus AddressAnalysis records by
         * timestamp.
         */
        class AddressAnalysisData(
            val data: AddressData
        ) {
            class AddressData(
                /**
                 * 总买入地址
                 */
                val allBuy: String,
                /**
                 * 总卖出地址
                 */
                val allSell: String,
                /**
                 * 记录列表
                 */
                val list: List<AddressAnalysis>
            )
        }

        class FlowAnalysisData(
            val data: FlowAnalysis
        )

        /**
         * Pool section has the same shape: string totals plus PoolAnalysis records by timestamp.
         */
        class PoolAnalysisData(
            val data: PoolData
        ) {
            class PoolData(
                val allBuyVol: String,
                val allSellVol: String,
                val list: List<PoolAnalysis>
            )
        }
    }
}

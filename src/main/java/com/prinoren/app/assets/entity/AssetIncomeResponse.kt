/*
 * Holds a parsed asset-income reply with reference and current prices, a premium rate, income
 * quantities and a K-line series of time-stamped USDT prices.
 */
package com.prinoren.app.assets.entity

import java.math.BigDecimal

/**
 * Unlike the address and detail replies, code is a String here.
 */
class AssetIncomeResponse(
  val code: String,
  val success: Boolean,
  val msg: String,
  val data: AssetIncome
) {
  class AssetIncome(
    /**
     *  参考价(CNY)
     */
    val costPrice: BigDecimal,
    /**
     *  参考USDT价
     */
    val costUsdt: BigDecimal,
    /**
     * 现价
     */
    val nowPrice: BigDecimal,
    /**
     *  溢价率(%)
     */
    val profitRate: BigDecimal,
    /**
     *  收益数量
     */
    val balance: BigDecimal,
    /**
     *  挂单收益
     */
    val freezingBalance: BigDecimal,
    val nowProfitQty:BigDecimal,
    /**
     * K线
     */
    val kline: List<AssetIncomeKLine>
  ) {
    class AssetIncomeKLine(
      val time: Long,
      val usdtPrice: BigDecimal//参考usdt价
    )
  }
}

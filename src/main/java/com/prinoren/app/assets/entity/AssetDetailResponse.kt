/*
 * Holds a parsed asset-detail reply whose nullable data pairs one coin's balances and prices with
 * a list of trade entries.
 */
package com.prinoren.app.assets.entity

import java.math.BigDecimal

class AssetDetailResponse(
  val code: Int,
  val success: Boolean,
  val msg: String = "",
  val data: AssetDetail?
) {
  class AssetDetail(
    val userCoin: UserCoin,
    val tradeList: List<TradeItem>
  ) {
    class TradeItem(
      val id: Int,
      val name: String,
      val newPrice: BigDecimal,
      val cnyPrice: BigDecimal,
      val rate: BigDecimal
    )

    class UserCoin(
      val id: Int,
      val userId: Int,
      val banlance: BigDecimal,
      val freezingBanlance: BigDecimal,
      val totalBanlance: BigDecimal,
      val btcPrice: BigDecimal,
      val shortName: String,
      val fullName: String,
      val image: String,
      val cnyPrice: BigDecimal?,
      val usdtPrice: BigDecimal,
      val withdrawFee:BigDecimal
    )
  }
}

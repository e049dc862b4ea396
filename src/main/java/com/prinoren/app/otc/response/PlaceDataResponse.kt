/*
 * Wraps the reply listing coins for placing an ad, with balance and buy and sell prices as
 * BigDecimal; data may be null.
 */
package com.prinoren.app.otc.response

import java.math.BigDecimal

/**
 * 获取发布广告list
 */
class PlaceDataResponse(val code: Int, val success: Boolean, val msg: String?, val data: List<PlaceData>?) {
    class PlaceData(val coinId: Int, val coinName: String, val banlance: BigDecimal, val buyPrice: BigDecimal, val sellPrice: BigDecimal, val qtyDecimal: Int, val image: String)
}

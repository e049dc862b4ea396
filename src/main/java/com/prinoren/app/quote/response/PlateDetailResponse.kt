/*
 * Reply for a plate detail whose optional data holds name, rate, up and down counts, description
 * and markets.
 */
package com.prinoren.app.quote.response

import com.prinoren.app.main.entity.MarketData
import java.math.BigDecimal

class PlateDetailResponse (val code:String, val success: Boolean, val msg: String?, val data: PlateDetail?){
    class PlateDetail(val name: String, val incRate: BigDecimal, val upQty: Int, val downQty: Int, val description: String, val marketList: List<MarketData>)
}

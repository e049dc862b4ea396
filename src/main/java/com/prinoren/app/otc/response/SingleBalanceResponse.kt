package com.prinoren.app.otc.response

import java.math.BigDecimal

/**
 * 单独获取币提够量
 */
class SingleBalanceResponse(val code: Int, val success: Boolean, val msg: String?, val data: BigDecimal) {
}

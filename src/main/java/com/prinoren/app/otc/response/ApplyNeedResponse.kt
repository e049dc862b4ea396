/*
 * Models a reply giving one coin's required mortgage and balance; msg and data may be null.
 */
package com.prinoren.app.otc.response

import java.math.BigDecimal

class ApplyNeedResponse(val code: Int, val success: Boolean, val msg: String?, val data: ApplyNeed?) {
    class ApplyNeed(val coinId: Int, val coinName: String, val mortgage: BigDecimal, val balance: BigDecimal)
}

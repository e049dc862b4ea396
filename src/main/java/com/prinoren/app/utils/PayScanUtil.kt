/*
 * Keeps scan-to-pay parameters as shared mutable globals; coinId stays NO_COIN (zero) until a coin
 * is chosen.
 */
package com.prinoren.app.utils

class PayScanUtil private constructor() {
    companion object {//扫码支付时的配置参数
        const val NO_COIN = 0

        //选中的币种
        var coinId = NO_COIN

        //选中的币数量
        var coinQuantity = ""

        //备注
        var mark = ""

        //支付的目标用户
        var toUserId = ""

        //法币名称
        var fiatName = ""

        //法币数量
        var fiatQty = ""
    }
}

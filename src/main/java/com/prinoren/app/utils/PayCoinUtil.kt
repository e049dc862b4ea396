/*
 * Holds the pay flow's chosen coin, amounts, remark and fiat details as process-wide mutable state
 * that any screen can read or overwrite.
 */
package com.prinoren.app.utils

import com.prinoren.app.assets.entity.PayIndexResponse

class PayCoinUtil private constructor() {
    companion object {//配置参数
        //选中的币种
        var selectCoin: PayIndexResponse.PayIndex.PayCoin? = null
        //选中的币数量
        var coinQuantity = ""
        //备注
        var remark = ""
        //法币名
        var fiatName = ""
        //法币数量
        var fiatQty = ""

        private val coinStore =
            mutableListOf<PayIndexResponse.PayIndex.PayCoin>()

        /**
         * Setting copies the new items into coinStore rather than swapping the reference, so the
         * getter keeps returning the same list object.
         */
        var coinList: List<PayIndexResponse.PayIndex.PayCoin>
            get() = coinStore
            set(value) {
                coinStore.clear()
                coinStore.addAll(value)
            }
    }
}

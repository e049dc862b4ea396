/*
 * Coin-list view with a success callback taking OTCCoinResponse and a failure callback taking a
 * message.
 */
package com.prinoren.app.otc.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.otc.response.OTCCoinResponse

interface ICoinTypeListView : BaseView {

    /**
     * 点击交易我要买获取币种类型列表
     */
    fun getOTCCoinListSuccess(response: OTCCoinResponse)

    fun getOTCCoinListFailure(msg: String)

}

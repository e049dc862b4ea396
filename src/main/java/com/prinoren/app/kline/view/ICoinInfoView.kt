/*
 * Supplies a coin id, then receives the coin info response or a failure message.
 */
package com.prinoren.app.kline.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.kline.entity.CoinPlateResponse

interface ICoinInfoView : BaseView {
    fun getCoinId(): String
    fun getCoinInfoSuccess(response: CoinPlateResponse)
    fun getCoinInfoFailure(msg: String)
}

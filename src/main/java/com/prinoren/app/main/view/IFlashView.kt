/*
 * Contract for the flash-exchange screen. The view hands out its inputs as strings, and receives
 * the coin list and exchange data through success and failure pairs. Exchange and status outcomes
 * arrive as a success flag plus text.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.FlashCoinResponse
import com.prinoren.app.main.entity.FlashExchangeDataResponse

/**
 * 闪兑
 **/
interface IFlashView : BaseView {
    fun exchangeResult(isSuccess: Boolean, data: String)
    fun getStatusResult(isSuccess: Boolean, data: String)
    fun getFlashCoinListSuccess(response: FlashCoinResponse)
    fun getFlashCoinListFailure(msg: String)
    fun getExchangeDataSuccess(response: FlashExchangeDataResponse)
    fun getExchangeDataFailure(msg: String)
    fun getFromCoin(): String //闪兑币种
    fun getFromQuantity(): String //数量
    fun getOrderId(): String //编号
    fun getToCoin(): String //返回的币种
    fun getMinQty(): String //最小值
}

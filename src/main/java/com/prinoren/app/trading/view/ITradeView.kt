/*
 * One view for placing a spot order and showing its market data. The getters supply every order
 * field, and the show-total flag, as a string. orderResult reports the placement, and the
 * show-total callbacks receive a CurrentEntrustResponse or a message.
 */
package com.prinoren.app.trading.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.trading.entity.CurrentEntrustResponse
import com.prinoren.app.trading.entity.TradeResponse

/** A spot order and the market data around it (TradePresenter). */
interface ITradeView : BaseView {
    fun getMarketId(): String
    fun getMinType(): String
    fun getOrderType(): String
    fun getPrice(): String
    fun getQuantity(): String
    fun getPassword(): String
    fun isShowTotal(): String
    fun orderResult(isSuccess: Boolean, msg: String)
    fun getTradeDataSuccess(response: TradeResponse)
    fun getTradeDataFailure(msg: String)
    fun changeShowTotalSuccess(response: CurrentEntrustResponse)
    fun changeShowTotalFailure(msg: String)
}

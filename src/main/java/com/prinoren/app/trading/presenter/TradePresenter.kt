/*
 * Fetches trading data for a market and places limit or market orders, with each input read from
 * the view at the moment of the call. Results and error codes go back to the view through
 * listeners. Both order kinds report through the same orderResult callback, so the view cannot
 * tell from the callback which kind it placed.
 */
package com.prinoren.app.trading.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.module.TradeModule
import com.prinoren.app.trading.entity.CurrentEntrustResponse
import com.prinoren.app.trading.entity.TradeResponse
import com.prinoren.app.trading.view.ITradeView

class TradePresenter(val view: ITradeView){

    private val module = TradeModule(view.obtainActivity())

    fun getTradeData(state: RequestState = RequestState.STATE_DIALOG){
        module.getTradeData(object : OnBaseDataListener<TradeResponse>{
            override fun onNewData(data: TradeResponse) {
                view.getTradeDataSuccess(data)
            }

            override fun onError(code: String) {
                view.getTradeDataFailure(code)
            }
        },state,view.getMarketId(),view.getMinType())
    }

    /**
     * A limit order sends both price and quantity, while the market order below sends quantity
     * without a price.
     */
    fun limitOrder(state: RequestState = RequestState.STATE_DIALOG){
        module.limitOrder(object : OnBaseDataListener<BaseResponse>{
            override fun onNewData(data: BaseResponse) {
                view.orderResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                // Transport errors reuse the message slot for the error code, with the flag set to
                // false.
                view.orderResult(false, code)
            }
        },state,view.getMarketId(),view.getOrderType(),view.getPrice(),view.getQuantity(),view.getPassword())
    }

    fun marketOrder(state: RequestState = RequestState.STATE_DIALOG){
        module.marketOrder(object : OnBaseDataListener<BaseResponse>{
            override fun onNewData(data: BaseResponse) {
                view.orderResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                view.orderResult(false, code)
            }
        },state,view.getMarketId(),view.getOrderType(),view.getQuantity(),view.getPassword())
    }

    /**
     * Calls the module's changeShowEntrust with the view's isShowTotal() flag and returns the
     * resulting entrust list to the view.
     */
    fun changeShowTotal(state: RequestState = RequestState.STATE_DIALOG){
        module.changeShowEntrust(object : OnBaseDataListener<CurrentEntrustResponse>{
            override fun onNewData(data: CurrentEntrustResponse) {
                view.changeShowTotalSuccess(data)
            }

            override fun onError(code: String) {
                view.changeShowTotalFailure(code)
            }
        },state,view.getMarketId(), view.isShowTotal())
    }
}

/*
 * Drives a flash exchange screen through one module bound to the view's activity. It lists coins,
 * fetches exchange data for a coin pair, places the exchange, and checks its status. Each method
 * reads its inputs from the view at call time, so the view must already hold the current coins,
 * quantities and order id. Exchange and status results reach the view as a success flag plus one
 * string.
 */
package com.prinoren.app.main.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.FlashCoinResponse
import com.prinoren.app.main.entity.FlashExchangeDataResponse
import com.prinoren.app.main.entity.FlashExchangeResponse
import com.prinoren.app.main.entity.FlashExchangeStatusResponse
import com.prinoren.app.main.module.FlashModule
import com.prinoren.app.main.view.IFlashView

class FlashPresenter(private val view: IFlashView) {

    private val module = FlashModule(view.obtainActivity())

    fun getFlashCoinList(state : RequestState = RequestState.STATE_DIALOG ){


        module.getFlashCoinList(object : OnBaseDataListener<FlashCoinResponse>{
            override fun onNewData(data: FlashCoinResponse) {
                view.getFlashCoinListSuccess(data)
            }

            override fun onError(code: String) {
                view.getFlashCoinListFailure(code)
            }

        },state)

     }

    /**
     * Sends the from coin, the to coin and the getMinQty value, all read from the view.
     */
    fun getFlashData(state : RequestState = RequestState.STATE_DIALOG){

        module.getFlashData(object : OnBaseDataListener<FlashExchangeDataResponse>{
            override fun onNewData(data: FlashExchangeDataResponse) {

                view.getExchangeDataSuccess(data)

            }

            override fun onError(code: String) {

                view.getExchangeDataFailure(code)

            }

        },state,view.getFromCoin(),view.getToCoin(),view.getMinQty())

    }


    /**
     * Uses getFromQuantity here, while getFlashData uses getMinQty.
     */
    fun flashExchange(state : RequestState = RequestState.STATE_DIALOG){

        module.flashExchange(object : OnBaseDataListener<FlashExchangeResponse>{
            override fun onNewData(data: FlashExchangeResponse) {

                // On success the string is data.data's id, and the !! throws if data.data is null.
                // On failure the string is the server's msg.
                view.exchangeResult(data.success,if(data.success) data.data!!.id else data.msg)

            }

            override fun onError(code: String) {

                // A failed request uses the same callback, with false and the error code as the
                // string.
                view.exchangeResult(false,code)

            }

        },state,view.getFromCoin(),view.getToCoin(),view.getFromQuantity())

    }


    /**
     * Defaults to the refresh state, while the other three methods here default to the dialog
     * state.
     */
    fun getExchangeStatus(state :RequestState = RequestState.STATE_REFRESH){

        module.getExchangeStatus(object : OnBaseDataListener<FlashExchangeStatusResponse>{
            override fun onNewData(data: FlashExchangeStatusResponse) {
                // On success the string is data.data's status, and the !! throws if data.data is
                // null. Otherwise it is msg, and a failed request passes false with the code.
                view.getStatusResult(data.success,if(data.success) data.data!!.status else data.msg)
            }

            override fun onError(code: String) {
                view.getStatusResult(false,code)
            }

        },state,view.getOrderId())



    }







}

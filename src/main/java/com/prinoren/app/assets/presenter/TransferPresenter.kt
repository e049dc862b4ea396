/*
 * Wraps two requests on one module, fetching transfer index data and submitting a transfer, and
 * each request reports back to its own view callbacks.
 */
package com.prinoren.app.assets.presenter

import android.app.Activity
import com.prinoren.app.assets.entity.TransferIndexResponse
import com.prinoren.app.assets.module.TransferModule
import com.prinoren.app.assets.view.ITransferView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

/**
 * comment：划转
 */
class TransferPresenter(private val view: ITransferView) {

    private val module : TransferModule

    init {
        module = TransferModule(view.obtainActivity())
    }

    /**
     * Sends no view input; the state defaults to STATE_DIALOG.
     */
    fun getTransferIndex(state: RequestState = RequestState.STATE_DIALOG){
        module.getTransferIndex(object : OnBaseDataListener<TransferIndexResponse>{
            override fun onNewData(data: TransferIndexResponse) {
                view.getTransferIndexSuccess(data)
            }
            override fun onError(code: String) {
                view.getTransferIndexFailure(code)
            }
        }, state)
    }

    /**
     * From, to, quantity and coin name are read from the view at call time.
     */
    fun transfer(state: RequestState = RequestState.STATE_DIALOG){
        module.transfer(object : OnBaseDataListener<BaseResponse>{
            override fun onNewData(data: BaseResponse) {
                // Success follows the server's flag, and a null msg becomes an empty string.
                view.transferResult(data.success, data.msg?:"")
            }
            override fun onError(code: String) {
                // Errors use the same callback with false, and the code stands in for the message.
                view.transferResult(false, code)
            }
        }, state, view.getFrom(), view.getTo(), view.getQuantity(), view.getCoinName())
    }

}

/*
 * Asks the module for leverage data on the view's current symbol and passes either the whole
 * response or the error code back to the view.
 */
package com.prinoren.app.trading.presenter

import android.app.Activity
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.LeverResponse
import com.prinoren.app.trading.module.MaxLeverModule
import com.prinoren.app.trading.view.IMaxLeverView

class MaxLeverPresenter(private val view: IMaxLeverView) {

    private val module = MaxLeverModule(view.obtainActivity())

    /**
     * The symbol is read from the view when this is called, so the view must already hold it.
     */
    fun getLever(state: RequestState = RequestState.STATE_DIALOG) {
        module.getLever(object : OnBaseDataListener<LeverResponse> {
            override fun onNewData(data: LeverResponse) {
                view.getLeverSuccess(data)
            }

            override fun onError(code: String) {
                view.getLeverFailure(code)
            }
        }, state, symbol = view.getSymbol())
    }
}

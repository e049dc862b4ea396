/*
 * Sends a leverage change built from the symbol and leverage the view reports, and hands the
 * outcome back to the same view as a flag and a message.
 */
package com.prinoren.app.trading.presenter

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.module.LeverModule
import com.prinoren.app.trading.view.ILeverView

class LeverPresenter(private val view: ILeverView) {

    private val module = LeverModule(view.obtainActivity())

    fun changeLever(state: RequestState = RequestState.STATE_DIALOG) {
        module.changeLever(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // A reply with no message still reaches the view, with an empty string in its
                // place.
                view.changeLeverResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                view.changeLeverResult(false, code)
            }
        }, state, view.getSymbol(), view.getLeverage())
    }
}

/*
 * Submits a fiat payment built from values the view supplies and routes the module's reply to
 * paySuccess or payFailure.
 */
package com.prinoren.app.assets.presenter

import com.prinoren.app.assets.entity.PayResponse
import com.prinoren.app.assets.module.PayModule
import com.prinoren.app.assets.view.IPayView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

/**
 * comment：法币支付
 */
class PayPresenter(private val view: IPayView) {

    private val module : PayModule

    init {
        module = PayModule(view.obtainActivity())
    }

    /**
     * Nine view getters are read at call time and passed positionally in the order the module
     * takes them, so the view must hold its final input before pay is called.
     */
    fun pay(state: RequestState = RequestState.STATE_DIALOG) {
        module.pay(object : OnBaseDataListener<PayResponse>{
            override fun onNewData(data: PayResponse) {
                view.paySuccess(data)
            }
            override fun onError(code: String) {
                view.payFailure(code)
            }
        }, state, view.getUserId_2(), view.getCoinId(), view.getQty(), view.getMark(), view.getCheckType(), view.getCheckKey(), view.getFiatName(), view.getFiatQty(), view.getPeerId())
    }

}

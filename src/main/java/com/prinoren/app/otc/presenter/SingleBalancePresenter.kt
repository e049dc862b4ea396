/*
 * Fetches the balance for the coin id the view reports and hands the BigDecimal to the view's
 * success callback, or the error code to its failure callback. The view also supplies the activity
 * the module is built with, and the request uses refresh state unless the caller passes another.
 */
package com.prinoren.app.otc.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.module.SingleBalanceModule
import com.prinoren.app.otc.view.ISingleBalanceView
import java.math.BigDecimal

class SingleBalancePresenter(val view: ISingleBalanceView) {
    private val module = SingleBalanceModule(view.obtainActivity())

    fun getSingleBalance(state: RequestState = RequestState.STATE_REFRESH) {
        module.getBalance(object : OnBaseDataListener<BigDecimal> {
            override fun onNewData(data: BigDecimal) = view.getBalanceSuccess(data).run {  }

            override fun onError(code: String) = view.getBalanceFailure(code).run {  }
        }, state, view.getCoinId())
    }
}

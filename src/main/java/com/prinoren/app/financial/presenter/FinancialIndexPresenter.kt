/*
 * Loads the financial product index in a single request that takes only the request state. The
 * module's reply is forwarded to the view's success method or its failure method.
 */
package com.prinoren.app.financial.presenter

import android.app.Activity
import com.prinoren.app.financial.module.FinancialIndexModule
import com.prinoren.app.financial.response.FinancialProductResponse
import com.prinoren.app.financial.view.IFinancialIndexView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class FinancialIndexPresenter(private val view: IFinancialIndexView) {

    /**
     * Made from the view's activity at construction, so the view must supply it before any
     * request.
     */
    private val module: FinancialIndexModule = FinancialIndexModule(view.obtainActivity())

    fun getFinancialIndex(state: RequestState = RequestState.STATE_DIALOG) {
        module.getFinancialIndex(object : OnBaseDataListener<FinancialProductResponse>{
            override fun onNewData(data: FinancialProductResponse) {
                view.getFinancialIndexSuccess(data)
            }

            override fun onError(code: String) {
                view.getFinancialIndexFailure(code)
            }
        }, state)
    }

}

/*
 * Loads income detail for one finance item. When getIncomeData runs, it reads the finance id from
 * the view and passes it to the module. The reply is then forwarded to the view's success method
 * or its failure method.
 */
package com.prinoren.app.financial.presenter

import android.app.Activity
import com.prinoren.app.financial.module.IncomeModule
import com.prinoren.app.financial.response.IncomeDetailResponse
import com.prinoren.app.financial.view.IIncomeView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class IncomePresenter(val view: IIncomeView) {

    /**
     * Built at construction from the view's activity, so obtainActivity must already work at that
     * point.
     */
    private val module: IncomeModule = IncomeModule(view.obtainActivity())

    fun getIncomeData(state: RequestState = RequestState.STATE_DIALOG) {

        module.getIncomeData(object : OnBaseDataListener<IncomeDetailResponse>{
            override fun onNewData(data: IncomeDetailResponse) {
                view.getIncomeDetailSuccess(data)
            }

            override fun onError(code: String) {
                view.getIncomeDetailFailure(code)
            }
        }, state, view.getFinanceId())

    }
}

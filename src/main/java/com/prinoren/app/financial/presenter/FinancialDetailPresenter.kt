/*
 * Runs two requests for one project: loading its detail and placing a reservation. Both read the
 * project id from the view when called. The reservation also reads the hand and lock-day values at
 * that moment. Each listener turns the module's reply into a call on the view.
 */
package com.prinoren.app.financial.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.financial.module.FinancialDetailModule
import com.prinoren.app.financial.response.FinancialDetailResponse
import com.prinoren.app.financial.view.IFinancialDetailView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class FinancialDetailPresenter(private val view: IFinancialDetailView) {

    /**
     * Created when the presenter is constructed, so the view's activity must be available before
     * either request is made.
     */
    private val module: FinancialDetailModule = FinancialDetailModule(view.obtainActivity())

    fun reserve(state: RequestState = RequestState.STATE_DIALOG) {

        module.reserve(object : OnBaseDataListener<BaseResponse>{
            override fun onNewData(data: BaseResponse) {
                // A null msg becomes an empty string, so reserveResult never receives null text.
                // The boolean comes from the response's success flag, so a reply can arrive here
                // and still report false.
                view.reserveResult(data.success, data.msg ?: "")

            }

            override fun onError(code: String) {
                // On error the code string goes into the message slot, so a false result may carry
                // a server message or an error code.
                view.reserveResult(false, code)
            }
        }, state, view.getProjectId(), view.getHand(), view.getLockDay())
    }

    fun getFinancialDetail(state: RequestState = RequestState.STATE_DIALOG) {
        module.getFinancialDetail(object : OnBaseDataListener<FinancialDetailResponse>{
            override fun onNewData(data: FinancialDetailResponse) {
                view.getFinancialDetailSuccess(data)
            }

            override fun onError(code: String) {
                view.getFinancialDetailFailure(code)
            }
        }, state, view.getProjectId())
    }
}

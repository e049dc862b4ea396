/*
 * Requests the reward data for one finance item and reports back to the view. The finance id is
 * read from the view on each call and passed to the module. The listener then sends the module's
 * reply to the view's success method or its failure method.
 */
package com.prinoren.app.financial.presenter

import android.app.Activity
import com.prinoren.app.financial.module.FinanceRewardModule
import com.prinoren.app.financial.view.FinanceRewardResponse
import com.prinoren.app.financial.view.IFinanceRewardView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class FinanceRewardPresenter(private val view: IFinanceRewardView) {

    /**
     * Built once at construction from the view's activity, so obtainActivity must already return a
     * usable activity when the presenter is created.
     */
    private val module: FinanceRewardModule = FinanceRewardModule(view.obtainActivity())

    /**
     * The view is asked for its finance id at each call, so a changed id applies to the next
     * request without a new presenter.
     */
    fun getFinanceReward(state: RequestState = RequestState.STATE_DIALOG) {

        module.getFinanceReward(object : OnBaseDataListener<FinanceRewardResponse>{
            override fun onNewData(data: FinanceRewardResponse) {
                view.getRewardSuccess(data)
            }

            override fun onError(code: String) {
                view.getRewardFailure(code)
            }
        }, state, view.getFinanceId())

    }
}

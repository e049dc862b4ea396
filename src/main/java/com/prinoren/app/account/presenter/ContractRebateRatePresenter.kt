/*
 * Changes the rebate rate of one invite through ContractRebateRateModule. The outcome goes to the
 * view's changeResult as a success flag and a non-null message, for both server replies and
 * network errors.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.module.ContractRebateRateModule
import com.prinoren.app.account.view.IContractRebateRateView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ContractRebateRatePresenter(private val view: IContractRebateRateView) {

    /**
     * Created once, with the activity the view returns at construction.
     */
    private val module = ContractRebateRateModule(view.obtainActivity())


    /**
     * Changes the rebate rate for view.getInviteId() to view.getFriendRate(), both read at call time.
     */
    fun changeRebateRate(state: RequestState = RequestState.STATE_DIALOG) {
        module.changeRebateRate(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // The server's success flag is passed through, and a null msg is replaced by an
                // empty string.
                view.changeResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                // A network error is reported as false, and the error string serves as the
                // message.
                view.changeResult(false, code)
            }

        }, state, view.getInviteId(), view.getFriendRate())
    }

}

/*
 * Fetches the fee rate for one contract symbol and forwards the parsed response or the error code
 * to the view.
 */
package com.prinoren.app.trading.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.ContractFeeRateResponse
import com.prinoren.app.trading.module.ContractModule
import com.prinoren.app.trading.view.IContractView

class ContractPresenter(private val view: IContractView) {

    private val module = ContractModule(view.obtainActivity())

    /**
     * The symbol is read from the view at call time. The module method is named getFeeRate, and
     * the default state is dialog.
     */
    fun getContractFeeRate(state: RequestState = RequestState.STATE_DIALOG) {
        module.getFeeRate(object : OnBaseDataListener<ContractFeeRateResponse> {
            override fun onNewData(data: ContractFeeRateResponse) {
                view.getContractFeeRateSuccess(data)
            }

            override fun onError(code: String) {
                view.getContractFeeRateFailure(code)
            }
        }, state, view.getSymbol())
    }
}

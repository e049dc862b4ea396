/*
 * Loads two independent sets of contract data, the contract list and the symbol list. Each set
 * comes from one module call whose listener forwards the parsed response or the error code to the
 * matching view callback. The two requests share no state and can be made in any order.
 */
package com.prinoren.app.trading.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.ContractDataResponse
import com.prinoren.app.trading.entity.ContractSymbolResponse
import com.prinoren.app.trading.module.ContractDataModule
import com.prinoren.app.trading.view.IContractDataView

class ContractDataPresenter(private val view: IContractDataView) {

    private val module = ContractDataModule(view.obtainActivity())

    /**
     * No query values come from the view. Only the request state varies, and it defaults to
     * refresh.
     */
    fun getContractList(state: RequestState = RequestState.STATE_REFRESH) {
        module.getContractList(object : OnBaseDataListener<ContractDataResponse> {
            override fun onNewData(data: ContractDataResponse) {
                view.getContractListSuccess(data)
            }

            override fun onError(code: String) {
                view.getContractListFailure(code)
            }
        }, state)
    }

    fun getContractSymbol(state: RequestState = RequestState.STATE_REFRESH) {
        // The module method is named getSymbolList while the view callbacks say ContractSymbol.
        // Both sides carry a ContractSymbolResponse.
        module.getSymbolList(object : OnBaseDataListener<ContractSymbolResponse> {
            override fun onNewData(data: ContractSymbolResponse) {
                view.getContractSymbolSuccess(data)
            }

            override fun onError(code: String) {
                view.getContractSymbolFailure(code)
            }
        }, state)
    }
}

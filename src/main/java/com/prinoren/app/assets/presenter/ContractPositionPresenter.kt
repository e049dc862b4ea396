/*
 * Fetches the positions list through its module and forwards the response to
 * getContractPositionSuccess, or the error code to getContractPositionFailure, on the view.
 */
package com.prinoren.app.assets.presenter

import com.prinoren.app.assets.entity.ContractPositionResponse
import com.prinoren.app.assets.module.ContractPositionModule
import com.prinoren.app.assets.view.IContractPositionView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

/**
 * comment：持仓中合约列表
 */
class ContractPositionPresenter(private val view: IContractPositionView) {

    private val module : ContractPositionModule

    init {
        // The module is created once from the view's activity when the presenter is built, and
        // every request reuses it.
        module = ContractPositionModule(view.obtainActivity())
    }

    /**
     * Defaults to STATE_REFRESH; any other state is passed to the module unchanged.
     */
    fun getContractPositionList(state: RequestState = RequestState.STATE_REFRESH){
        module.getContractPosition(object : OnBaseDataListener<ContractPositionResponse>{
            override fun onNewData(data: ContractPositionResponse) {
                view.getContractPositionSuccess(data)
            }
            override fun onError(code: String) {
                view.getContractPositionFailure(code)
            }
        }, state)
    }

}

/*
 * Connects the market warning screen to a MarketWarningModule. One call loads a page of warnings,
 * and the other sends the view's open flag. Both read their inputs from the IMarketWarningView at
 * call time and default to STATE_REFRESH.
 */
package com.prinoren.app.main.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.MarketWarningResponse
import com.prinoren.app.main.module.MarketWarningModule
import com.prinoren.app.main.view.IMarketWarningView

class MarketWarningPresenter(private val view : IMarketWarningView){
    private val module : MarketWarningModule = MarketWarningModule(view.obtainActivity())

    /**
     * 获取市场预警
     */
    fun getMarketWarningList(state : RequestState = RequestState.STATE_REFRESH){
        // Page size goes before page index, the same order LabPresenter uses.
        module.getMarketWarning(object : OnBaseDataListener<MarketWarningResponse>{
            override fun onNewData(response: MarketWarningResponse) {
                view.getMarketWaringSuccess(response)
            }

            override fun onError(error: String) {
                view.getMarketWarningFailure(error)
            }

        }, state, view.getPageSize(),view.getPageIndex())
    }

    /**
     * Both outcomes reach checkMarketWarningResult. Data gives success with msg, or an empty
     * string when msg is null, and an error gives false with the error text.
     */
    fun checkMarketWarning(state : RequestState = RequestState.STATE_REFRESH){
        module.checkMarketWarning(object : OnBaseDataListener<BaseResponse>{
            override fun onNewData(response: BaseResponse) {
                view.checkMarketWarningResult(response.success,response.msg ?: "")
            }

            override fun onError(error: String) {
                view.checkMarketWarningResult(false,error)
            }

        },state,view.getIsOpen())
    }
}

/*
 * Sends the view's market id list to the module in one request and shows the outcome through the
 * view's operateResult; the module is built once from the view's activity.
 */
package com.prinoren.app.quote.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.quote.module.DefaultMarketModule
import com.prinoren.app.quote.view.IDefaultMarketView

class DefaultMarketPresenter(private val view: IDefaultMarketView){
    private val module: DefaultMarketModule = DefaultMarketModule(view.obtainActivity())

    fun addDefaultMarket(state: RequestState = RequestState.STATE_DIALOG) {
        module.addDefaultMarket(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // A null server message becomes an empty string, so the view gets non-null text.
                view.operateResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                // On error, the error code stands in as the message, with a false flag.
                view.operateResult(false, code)
            }
        }, state, view.getMarketList())
    }
}

/*
 * Collects or un-collects a market or a contract for the view's market id, and sends every result
 * to the same operateResult callback. Both calls default to STATE_REFRESH, while the other
 * presenters here default to STATE_DIALOG.
 */
package com.prinoren.app.quote.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.quote.module.StarModule
import com.prinoren.app.quote.view.IStarView

class StarPresenter( val view: IStarView) {

    private val module: StarModule = StarModule(view.obtainActivity())

    fun operateMarket(isCollect: Boolean, state: RequestState = RequestState.STATE_REFRESH) {
        // isCollect picks the request path: true sends /userMaket/save/, false sends
        // /userMaket/cancel/, each with the view's market id.
        module.operateMarket(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // A null message is shown as an empty string.
                view.operateResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                view.operateResult(false, code)
            }
        }, state, if (isCollect) "/userMaket/save/" else "/userMaket/cancel/", view.getMarketId())
    }
    /**
     * Unlike operateMarket, the flag goes to the module as the text "true" or "false" instead of
     * choosing a path.
     */
    fun operateContract(isCollect: Boolean, state: RequestState = RequestState.STATE_REFRESH) {
        module.operateContract(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                view.operateResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                view.operateResult(false, code)
            }
        }, state,isCollect.toString(), view.getMarketId())
    }

}

/*
 * Serves a positions screen with two requests: one loads a page of positions for a coin, and the
 * other redeems a single order. Every parameter is read from the view at call time, and the
 * presenter keeps no paging state. Calling getPositionList twice without getPageNo changing
 * requests the same page again.
 */
package com.prinoren.app.financial.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.financial.module.FinancialPositionModule
import com.prinoren.app.financial.response.PositionDetailResponse
import com.prinoren.app.financial.view.IFinancialPositionView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class FinancialPositionPresenter(val view: IFinancialPositionView) {

    private val module: FinancialPositionModule = FinancialPositionModule(view.obtainActivity())

    /**
     * Coin name, page size and page number are passed in that order, with each read fresh from the
     * view.
     */
    fun getPositionList(state: RequestState = RequestState.STATE_DIALOG) {
        module.getPositionList(object : OnBaseDataListener<PositionDetailResponse> {
            override fun onNewData(data: PositionDetailResponse) {
                view.getPositionListSuccess(data)
            }

            override fun onError(code: String) {
                view.getPositionListFailure(code)
            }
        }, state, view.getCoinName(), view.getPageSize(), view.getPageNo())
    }

    fun redeem(state: RequestState = RequestState.STATE_DIALOG) {
        module.redeem(object : OnBaseDataListener<BaseResponse>{
            override fun onNewData(data: BaseResponse) {
                // A null msg is replaced by an empty string. The flag is the server's success
                // value, so an answered request can still report false.
                view.redeemResult(data.success, data.msg ?: "")

            }

            override fun onError(code: String) {
                // The error code is delivered through the same message parameter as a server msg,
                // with the flag set to false.
                view.redeemResult(false, code)
            }
        }, state, view.getOrderId())

    }

}

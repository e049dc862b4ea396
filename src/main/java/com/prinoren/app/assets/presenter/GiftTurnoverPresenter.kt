/*
 * Loads one page of gift turnover and returns the response or error code to the view's success or
 * failure callback.
 */
package com.prinoren.app.assets.presenter

import com.prinoren.app.assets.entity.GiftTurnoverResponse
import com.prinoren.app.assets.module.GiftTurnoverModule
import com.prinoren.app.assets.view.IGiftTurnoverView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

/**
 * comment：赠送流水（分页）
 */
class GiftTurnoverPresenter(private val view: IGiftTurnoverView) {

    private val module : GiftTurnoverModule

    init {
        module = GiftTurnoverModule(view.obtainActivity())
    }

    /**
     * Direction, page number, page size and coin id are all read from the view when the call
     * starts; the presenter keeps no page counter, so paging depends on what the view returns.
     */
    fun getGiftTurnover(state: RequestState = RequestState.STATE_REFRESH){
        module.getGiftTurnover(object : OnBaseDataListener<GiftTurnoverResponse>{
            override fun onNewData(data: GiftTurnoverResponse) {
                view.getGiftTurnoverSuccess(data)
            }
            override fun onError(code: String) {
                view.getGiftTurnoverFailure(code)
            }
        }, state, view.getDirection(), view.getPageNum(), view.getPageSize(), view.getCoinId())
    }

}

/*
 * Fetches gift detail through GiftDetailModule and sends the result back to the view. Each
 * getGiftDetail call reads the code, page index, page size and activity flag from the view at that
 * moment. It then splits the module's reply between the view's success and failure callbacks.
 */
package com.prinoren.app.gift.presenter

import com.prinoren.app.gift.entity.GiftDetailResponse
import com.prinoren.app.gift.module.GiftDetailModule
import com.prinoren.app.gift.view.IGiftDetailView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class GiftDetailPresenter(private val view: IGiftDetailView) {

    /**
     * The module is built once, at construction, from the view's activity, so obtainActivity must
     * already work when the presenter is created.
     */
    private val module: GiftDetailModule = GiftDetailModule(view.obtainActivity())

    fun getGiftDetail(state: RequestState = RequestState.STATE_DIALOG) {
        module.getGiftDetail(object : OnBaseDataListener<GiftDetailResponse> {
            override fun onNewData(data: GiftDetailResponse) {
                // A delivered response can still report failure, in which case its code and msg go
                // to the failure callback instead of the success one.
                if (data.success) {
                    view.getGiftDetailSuccess(data)
                } else {
                    view.getGiftDetailFailure(data.code, data.msg)
                }
            }

            override fun onError(code: String) {
                // The first parameter keeps its default value
                view.getGiftDetailFailure(msg = code)
            }
        }, state, view.getCode(), view.getPageIndex(), view.getPageSize(), view.getIsActivity())
    }

}

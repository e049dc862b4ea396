/*
 * Requests the detail of one plate using the view's coin tag id, then hands the view either the
 * whole parsed response or the error code.
 */
package com.prinoren.app.quote.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.quote.module.PlateDetailModule
import com.prinoren.app.quote.response.PlateDetailResponse
import com.prinoren.app.quote.view.IPlateDetailView

class PlateDetailPresenter(private val view: IPlateDetailView){
    private val module: PlateDetailModule = PlateDetailModule(view.obtainActivity())

    fun getPlateDetail(state: RequestState = RequestState.STATE_DIALOG) {
        module.getPlateDetail(object : OnBaseDataListener<PlateDetailResponse> {
            override fun onNewData(data: PlateDetailResponse) {
                // The whole response is passed on, so the view must check its success flag and its
                // nullable data itself.
                view.getPlateDetailSuccess(data)
            }

            override fun onError(code: String) {
                // The error code string arrives at the view as its failure message.
                view.getPlateDetailFailure(code)
            }
        }, state, view.getCoinTagId())
    }
}

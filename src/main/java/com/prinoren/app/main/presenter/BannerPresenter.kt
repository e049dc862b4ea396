/*
 * Fetches banner data through a module bound to the view's activity and forwards the response to
 * the view.
 */
package com.prinoren.app.main.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.BannerResponse
import com.prinoren.app.main.module.BannerModule
import com.prinoren.app.main.view.IBannerView

class BannerPresenter(val view: IBannerView) {


    private val module = BannerModule(view.obtainActivity())

    fun getBanner(state: RequestState = RequestState.STATE_REFRESH){
        module.getBanner(object : OnBaseDataListener<BannerResponse>{
            override fun onNewData(data: BannerResponse) {
                view.getBannerSuccess(data)
            }

            // The error code is dropped here, so the view learns only that the banner request
            // failed, not why.
            override fun onError(code: String) {
                view.getBannerFailure()
            }

        },state)



    }



}

/*
 * Requests the total asset figures. The only thing taken from the view is its activity, and the
 * response or error code is reported back through the view.
 */
package com.prinoren.app.assets.presenter

import com.prinoren.app.assets.entity.AssetTotalResponse
import com.prinoren.app.assets.module.AssetTotalModule
import com.prinoren.app.assets.view.IAssetTotalView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class AssetTotalPresenter(private val view: IAssetTotalView) {
    private val module: AssetTotalModule = AssetTotalModule(view.obtainActivity())

    /**
     * Takes only a request state, STATE_DIALOG by default, because the module call needs no other
     * arguments here.
     */
    fun getAssetTotal(state: RequestState = RequestState.STATE_DIALOG) {
        module.getAssetTotal(object : OnBaseDataListener<AssetTotalResponse> {
            override fun onNewData(data: AssetTotalResponse) {
                view.getAssetTotalSuccess(data)
            }

            override fun onError(code: String) {
                view.getAssetTotalFailure(code)
            }
        }, state)
    }
}

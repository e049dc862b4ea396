/*
 * Fetches assets filtered by the view's asset type and account, and passes the result or the error
 * code straight through to the view.
 */
package com.prinoren.app.assets.presenter

import com.prinoren.app.assets.entity.AssetResponse
import com.prinoren.app.assets.module.AssetModule
import com.prinoren.app.assets.view.IAssetView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class AssetPresenter(private val view: IAssetView) {
    private val module: AssetModule = AssetModule(view.obtainActivity())

    /**
     * Both filters are taken from the view at call time. Nothing is cached here, so each call goes
     * to the module again.
     */
    fun getAsset(state: RequestState = RequestState.STATE_REFRESH) {
        module.getAsset(object : OnBaseDataListener<AssetResponse> {
            override fun onNewData(data: AssetResponse) {
                view.getAssetSuccess(data)
            }

            override fun onError(code: String) {
                view.getAssetFailure(code)
            }
        }, state, view.getAssetType(), view.getAccount())
    }


}

/*
 * Loads asset analysis data and forwards either the response or the error code to the view.
 */
package com.prinoren.app.assets.presenter

import android.app.Activity
import com.prinoren.app.assets.entity.AssetAnalysisResponse
import com.prinoren.app.assets.module.AssetAnalysisModule
import com.prinoren.app.assets.view.IAssetAnalysisView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

/**
 * Unlike its sibling presenters, this one fixes the request state at construction and reuses it on
 * every getAssetAnalysis call. Using a different state needs a new presenter.
 */
class AssetAnalysisPresenter(val view: IAssetAnalysisView, val state: RequestState) {
    private val module: AssetAnalysisModule = AssetAnalysisModule(view.obtainActivity())

    fun getAssetAnalysis() {
        module.getAnalysisAsset(object : OnBaseDataListener<AssetAnalysisResponse> {
            override fun onNewData(data: AssetAnalysisResponse) {
                view.getAssetAnalysisSuccess(data)
            }

            override fun onError(code: String) {
                view.getAssetAnalysisFailure(code)
            }
        }, state)
    }
}

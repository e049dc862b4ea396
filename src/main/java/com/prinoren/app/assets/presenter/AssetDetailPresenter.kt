/*
 * Fetches two pieces of data for one coin, its asset detail and its income, as separate calls
 * through the same module. Each call has its own view callbacks, so one can fail without affecting
 * the other. Both default to STATE_REFRESH.
 */
package com.prinoren.app.assets.presenter

import com.prinoren.app.assets.entity.AssetDetailResponse
import com.prinoren.app.assets.entity.AssetIncomeResponse
import com.prinoren.app.assets.module.AssetDetailModule
import com.prinoren.app.assets.view.IAssetDetailView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class AssetDetailPresenter(private val view: IAssetDetailView) {
    /**
     * Built once from the view's activity when the presenter is constructed, so the view must be
     * able to supply it by then.
     */
    private val module = AssetDetailModule(view.obtainActivity())

    fun getAssetDetail(state: RequestState = RequestState.STATE_REFRESH) {
        module.getAssetDetail(object : OnBaseDataListener<AssetDetailResponse> {
            override fun onNewData(data: AssetDetailResponse) {
                view.getAssetDetailSuccess(data)
            }

            override fun onError(code: String) {
                view.getAssetDetailFailure(code)
            }
        }, state, view.getCoinId())
    }

    /**
     * The coin id is read again on every call, so a coin change on the view takes effect on the
     * next call without rebuilding the presenter.
     */
    fun getAssetIncome(state: RequestState = RequestState.STATE_REFRESH) {
        module.getAssetIncome(object : OnBaseDataListener<AssetIncomeResponse> {
            override fun onNewData(data: AssetIncomeResponse) {
                view.getAssetIncomeSuccess(data)
            }

            override fun onError(code: String) {
                view.getAssetIncomeFailure(code)
            }
        }, state, view.getCoinId())
    }
}

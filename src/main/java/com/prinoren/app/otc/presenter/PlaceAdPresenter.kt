/*
 * Publishes a trade ad and loads the data the ad form needs. Both requests read their inputs from
 * the view at call time and use the RequestState fixed at construction. Both also send the view's
 * currency id.
 */
package com.prinoren.app.otc.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.module.PlaceAdModule
import com.prinoren.app.otc.response.PlaceDataResponse
import com.prinoren.app.otc.view.IPlaceAdView

class PlaceAdPresenter(val view: IPlaceAdView, val state: RequestState) {
    private val module = PlaceAdModule(view.obtainActivity())
    /**
     * 发布广告
     */
    fun placeAd() {
        // Fourteen values are read from the view and passed by position. Their order must match
        // the parameters of the module's placeAd. Swapping two of the Boolean flags, such as useWx
        // and useZfb, would still compile.
        module.placeAd(object :
            OnBaseDataListener<BaseResponse> {
            override fun onError(error: String) {
                // A transport error reports false with the error text through the same callback
                // used for server results.
                view.placeAdResult(false, error)
            }

            override fun onNewData(result: BaseResponse) {
                // On success the message is always empty. On failure a missing msg is passed
                // on as empty.
                view.placeAdResult(result.success, if (result.success) "" else result.msg ?: "")
            }

        }, state, view.getCoinId(), view.getType(), view.getPrice(), view.getQuantity(), view.getMinQuantity(),
            view.getMaxQuantity(), view.useBankcard(), view.useWx(), view.useZfb(), view.needVerify(),
            view.getRemark(), view.getInitMsg(), view.useCash(), view.getCurrencyId())
    }

    fun getAdIndex() {
        module.getAdIndex(object : OnBaseDataListener<PlaceDataResponse> {
            override fun onError(error: String) {
                view.getAdIndexFailure(error)
            }

            override fun onNewData(result: PlaceDataResponse) {
                // The response is passed on without its success flag being checked.
                view.getAdIndexSuccess(result)
            }
        }, state, view.getCurrencyId())
    }
}

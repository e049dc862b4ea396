/*
 * Loads a merchant's profile and that merchant's trade ads, and passes each result to the view.
 * Each public method reads its request parameters from the view when it is called. It hands them
 * to the module with a one-shot listener, whose onError and onNewData map to the view's failure
 * and success callbacks. The two requests are independent, so neither has to run before the other.
 */
package com.prinoren.app.otc.presenter

import android.app.Activity
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.module.MerchantModule
import com.prinoren.app.otc.response.MerchantAdResponse
import com.prinoren.app.otc.response.MerchantResponse
import com.prinoren.app.otc.view.IMerchantView

/**
 * description:商家详情
 */
class MerchantPresenter(val view: IMerchantView) {
    /**
     * Built once from the view's activity when the presenter is constructed, so obtainActivity
     * must already return an activity at that point.
     */
    private val module = MerchantModule(view.obtainActivity())
    /**
     * 获取商家数据
     */
    fun getMerchantData(state: RequestState = RequestState.STATE_DIALOG) {
        // getMerchantUserId() is read when the request is built, so each call uses the view's current id.
        module.getMerchantData(object :
            OnBaseDataListener<MerchantResponse> {
            override fun onError(error: String) {
                view.getMerchantDataFailure(error)
            }

            override fun onNewData(result: MerchantResponse) {
                // Every response that arrives as data goes to the success callback, and its
                // success flag is not checked here.
                view.getMerchantDataSuccess(result)
            }
        }, state, view.getMerchantUserId())
    }

    /**
     * 获取商家交易广告
     */
    fun getMerchantAd(state: RequestState = RequestState.STATE_DIALOG) {
        // The ad type and paging are read from the view on each call, so the view must change its
        // page index before calling again to get another page.
        module.getMerchantAd(object :
            OnBaseDataListener<MerchantAdResponse> {
            override fun onError(error: String) {
                view.getMerchantAdFailure(error)
            }

            override fun onNewData(result: MerchantAdResponse) {
                view.getMerchantAdSuccess(result)
            }
        }, state, view.getMerchantUserId(), view.getAdType(), view.getPageIndex(), view.getPageSize())
    }
}

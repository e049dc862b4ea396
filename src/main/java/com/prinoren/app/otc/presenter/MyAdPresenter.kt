/*
 * Fetches the user's own ads and takes an ad off sale, reporting results to the view. Both calls
 * use the single RequestState fixed at construction. They read their filters, paging or ad id from
 * the view when they are invoked.
 */
package com.prinoren.app.otc.presenter

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.module.MyAdModule
import com.prinoren.app.otc.response.AdResponse
import com.prinoren.app.otc.view.IMyAdView

/**
 * description:获取我的广告列表
 */
class MyAdPresenter(
    val view: IMyAdView,
    val state: RequestState
) {
    /**
     * Created once per presenter from the view's activity, and shared by both requests.
     */
    private val module = MyAdModule(view.obtainActivity())

    fun getAdList() {
        module.getMyAdList(
            object : OnBaseDataListener<AdResponse> {
                override fun onError(error: String) {
                    view.getAdListFailure(error)
                }

                override fun onNewData(result: AdResponse) {
                    // A response whose success flag is false goes to the failure callback with the
                    // server message, so the view sees one failure path for both transport and
                    // server errors.
                    if (result.success) {
                        view.getAdListSuccess(result)
                    } else {
                        view.getAdListFailure(result.msg)
                    }
                }
            },
            state,
            view.getBeginTime(),
            view.getEndTime(),
            view.getPageIndex(),
            view.getPageSize(),
            view.getStatus()
        )
    }

    fun takeOffAd() {
        module.takeOff(
            object : OnBaseDataListener<BaseResponse> {
                override fun onError(error: String) {
                    view.takeOffResult(false, error)
                }

                override fun onNewData(result: BaseResponse) {
                    // Both outcomes go through one callback. A transport error gives false plus
                    // the error text. Otherwise the callback gets the response's flag and message,
                    // with a null message turned into an empty string.
                    view.takeOffResult(result.success, result.msg ?: "")
                }
            },
            state,
            view.getAdId()
        )
    }
}

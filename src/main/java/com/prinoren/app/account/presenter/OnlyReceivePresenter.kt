/*
 * Drives an overall receive switch and per-coin switches. getOnlyReceiveIndex loads the current
 * settings, while changeTotalOpen and changeCoinOpen send the state from view.isOpen(). Both
 * change calls share the changeOpenResult callback, so the callback alone does not show which
 * switch produced a result.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.entity.OnlyReceiveResponse
import com.prinoren.app.account.module.OnlyReceiveModule
import com.prinoren.app.account.view.IOnlyReceiveView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class OnlyReceivePresenter(private val view: IOnlyReceiveView) {
    private val module = OnlyReceiveModule(view.obtainActivity())

    fun getOnlyReceiveIndex(state: RequestState = RequestState.STATE_DIALOG) {
        module.getOnlyReceiveIndex(object : OnBaseDataListener<OnlyReceiveResponse> {
            override fun onNewData(data: OnlyReceiveResponse) {
                view.getOnlyReceiveSuccess(data)
            }

            override fun onError(code: String) {
                view.getOnlyReceiveFailure(code)
            }
        }, state)
    }

    fun changeTotalOpen(state: RequestState = RequestState.STATE_REFRESH) {
        module.changeTotalOpen(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // Any arriving response is reported as success because data.success is not
                // consulted, and a null msg becomes an empty string.
                view.changeOpenResult(true, data.msg ?: "")
            }

            override fun onError(code: String) {
                view.changeOpenResult(false, code)
            }
        }, state, view.isOpen())
    }

    /**
     * Follows the same flow as changeTotalOpen but also passes view.getCoinId() to the module,
     * after the open flag.
     */
    fun changeCoinOpen(state: RequestState = RequestState.STATE_REFRESH) {
        module.changeCoinOpen(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                view.changeOpenResult(true, data.msg ?: "")
            }

            override fun onError(code: String) {
                view.changeOpenResult(false, code)
            }
        }, state, view.isOpen(), view.getCoinId())
    }
}

/*
 * Requests captcha data through SplashModule and routes the result to the ISplashView. Delivered
 * data goes to getCaptchaDataSuccess, while both listener error codes and exceptions thrown when
 * starting the request go to failure.
 */
package com.prinoren.app.main.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.CaptchaResponse
import com.prinoren.app.main.module.SplashModule
import com.prinoren.app.main.view.ISplashView

/**
 * 启动页
 */
class SplashPresenter(val view: ISplashView) {

    private val module = SplashModule(view.obtainActivity())

    /**
     * Defaults to STATE_REFRESH. If starting the request throws, the exception message is
     * passed to the view's failure callback.
     */
    fun getCaptchaData(state: RequestState = RequestState.STATE_REFRESH) {
        try {
            module.getCaptchaData(object : OnBaseDataListener<CaptchaResponse> {
                override fun onNewData(data: CaptchaResponse) {
                    view.getCaptchaDataSuccess(data)
                }

                override fun onError(code: String) {
                    view.failure(code)
                }
            }, state)
        }catch (e:Exception){
            // Falls back to toString when the message is null, since failure takes a non-null
            // String.
            view.failure(e.message ?: e.toString())
        }
    }

}

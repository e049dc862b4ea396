package com.prinoren.app.main.presenter

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.ScanLoginResponse
import com.prinoren.app.main.module.ScanLoginModule
import com.prinoren.app.main.view.IScanLoginView

class ScanLoginPresenter(private val view : IScanLoginView) {

    /**
     * obtainActivity() must return an Activity, or construction throws ClassCastException.
     */
    private val module : ScanLoginModule = ScanLoginModule(view.obtainActivity())

    /**
     * Defaults to STATE_DIALOG and fetches with view.getToken() as read at call time.
     */
    fun getScanData(state : RequestState = RequestState.STATE_DIALOG){
        module.getLoginData(object  : OnBaseDataListener<ScanLoginResponse>{
            override fun onNewData(response: ScanLoginResponse) {
                view.getLoginDataSuccess(response)
            }

            override fun onError(error: String) {
                view.getLoginDataFailure(error)
            }
        },state,view.getToken())
    }

    /**
     * Sends the same view.getToken() together with view.getStatus(). A null msg becomes an empty string, and
     * a failure reports false with the error.
     */
    fun confirmScanLogin(state : RequestState = RequestState.STATE_DIALOG){
        module.scanLogin(object  : OnBaseDataListener<BaseResponse>{
            override fun onNewData(response: BaseResponse) {
                view.operateResult(response.success,response.msg ?: "")
            }

            override fun onError(error: String) {
                view.operateResult(false,error)
            }

        },state,view.getToken(),view.getStatus())
    }
}

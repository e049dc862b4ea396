/*
 * Runs face checks over one FaceModule. getCertifyId sends name, number and meta info from the
 * view and hands the CertifyResponse back to it. checkFaceResult sends the certify id the view
 * returns at that moment. The presenter stores nothing, so the view must already hold a certify id
 * before checkFaceResult is called.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.entity.CertifyResponse
import com.prinoren.app.account.module.FaceModule
import com.prinoren.app.account.view.IFaceView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class FacePresenter(val view: IFaceView) {
    private val module = FaceModule(view.obtainActivity())

    fun checkFaceResult(state: RequestState = RequestState.STATE_DIALOG) {
        module.checkResult(object : OnBaseDataListener<BaseResponse> {
            override fun onError(code: String) {
                view.faceResult(false, code)
            }

            override fun onNewData(data: BaseResponse) {
                // A null msg becomes empty; the error path reports false with the error code.
                view.faceResult(data.success, data.msg.orEmpty())
            }
        }, state, view.getCertifyId())
    }

    fun getCertifyId(state: RequestState = RequestState.STATE_DIALOG) {
        module.getCertifyId(object : OnBaseDataListener<CertifyResponse> {
            override fun onError(code: String) {
                view.getCertifyIdFailure(code)
            }

            override fun onNewData(data: CertifyResponse) {
                view.getCertifyIdSuccess(data)
            }

        }, state, view.getName(), view.getNumber(), view.getMetaInfo())
    }
}

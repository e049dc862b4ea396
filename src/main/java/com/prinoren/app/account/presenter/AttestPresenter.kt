/*
 * Uploads identity attestation data taken from the view (name, type, number, front and back
 * pictures, and country) through AttestModule. The outcome goes to operateResult as a flag and a
 * non-null message.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.module.AttestModule
import com.prinoren.app.account.view.IAttestView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class AttestPresenter(val view: IAttestView) {
    private val module = AttestModule(view.obtainActivity())

    /**
     * All the view values are read at call time, so the view's inputs must be filled before this
     * is called. Shows a dialog by default.
     */
    fun uploadIdentity(state: RequestState = RequestState.STATE_DIALOG) {
        module.uploadIdentity(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // A null msg becomes an empty string, so operateResult always gets a non-null
                // message.
                view.operateResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                // A network error is reported as a failure, and the error string is used as the
                // message.
                view.operateResult(false, code)
            }

        }, state, view.getName(), view.getAttestType(), view.getAttestNumber(), view.getPositivePicture(),
                view.getNegativePicture(), view.getCountry())
    }
}

/*
 * Loads and deletes the user's emergency contact through one EmergencyContactModule, built from
 * the view's activity when the presenter is created. Each method wraps a listener that turns the
 * module's error code or response into a view callback. Neither call sends data read from the
 * view, only the request state.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.entity.EmergencyContactResponse
import com.prinoren.app.account.module.EmergencyContactModule
import com.prinoren.app.account.view.IEmergencyContactView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class EmergencyContactPresenter(private val view: IEmergencyContactView) {
    private val module = EmergencyContactModule(view.obtainActivity())

    fun getEmergencyContact(state: RequestState = RequestState.STATE_DIALOG) {
        module.getEmergencyContact(object : OnBaseDataListener<EmergencyContactResponse> {
            override fun onError(code: String) {
                view.getEmergencyContactFailure(code)
            }

            override fun onNewData(data: EmergencyContactResponse) {
                view.getEmergencyContactSuccess(data)
            }
        }, state)
    }

    fun deleteEmergencyContact(state: RequestState = RequestState.STATE_DIALOG) {
        module.deleteEmergencyContact(object : OnBaseDataListener<BaseResponse> {
            override fun onError(code: String) {
                // On error the result is false and the error code fills the message slot.
                view.deleteEmergencyContactResult(false, code)
            }

            override fun onNewData(data: BaseResponse) {
                view.deleteEmergencyContactResult(data.success, data.msg)
            }

        }, state)
    }
}

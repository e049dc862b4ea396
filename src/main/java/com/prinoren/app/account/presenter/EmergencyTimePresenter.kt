/*
 * Saves emergency contact settings: updateEmergencyContact reads action, name, email, sleep time,
 * chat time and contact id from the view at call time. It sends them through EmergencyTimeModule
 * and passes the returned EmergencyContactResponse or error code back to the view.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.entity.EmergencyContactResponse
import com.prinoren.app.account.module.EmergencyTimeModule
import com.prinoren.app.account.view.IEmergencyTimeView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class EmergencyTimePresenter(private val view: IEmergencyTimeView) {
    private val module = EmergencyTimeModule(view.obtainActivity())

    /**
     * The view getters run in argument order only after the listener is built, so the view must be
     * filled before this is called.
     */
    fun updateEmergencyContact(state: RequestState = RequestState.STATE_DIALOG) {
        module.updateEmergencyContact(object : OnBaseDataListener<EmergencyContactResponse> {
            override fun onError(code: String) {
                view.updateEmergencyContactFailure(code)
            }

            override fun onNewData(data: EmergencyContactResponse) {
                view.updateEmergencyContactSuccess(data)
            }
        }, state, view.getAction(), view.getName(), view.getEmail(), view.getSleepTime(), view.getChatTime(), view.getEmergencyId())
    }
}

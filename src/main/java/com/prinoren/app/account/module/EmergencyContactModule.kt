/*
 * Reads and deletes the user's emergency contact. It inherits its activity from BaseModule and
 * does no null check of its own. Both calls send the raw reply, together with the caller's
 * listener, to BaseModule's checkData or checkBaseData, so the parsing and the success handling
 * live there.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.account.entity.EmergencyContactResponse
import com.prinoren.app.base.BaseModule
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class EmergencyContactModule(activity: Activity) : BaseModule(activity) {
    fun getEmergencyContact(
            listener: OnBaseDataListener<EmergencyContactResponse>,
            state: RequestState
    ) {
        // This is a GET with language and token and no body.
        NetWork.getLangIdToken("/emergencyContracts/get", activity, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                // The target class is passed in so that checkData can parse the reply into
                // EmergencyContactResponse.
                checkData(data, EmergencyContactResponse::class.java, listener)
            }

            override fun onError(code: String) {
                listener.onError(code)
            }
        }, state)
    }

    fun deleteEmergencyContact(
            listener: OnBaseDataListener<BaseResponse>,
            state: RequestState
    ) {
        // No id goes in the empty body; the request names no particular contact.
        NetWork.postLangIdToken("/emergencyContracts/delete", emptyMap(), activity, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                // The reply is handled as a plain BaseResponse because only the outcome matters.
                checkBaseData(data, listener)
            }

            override fun onError(code: String) {
                listener.onError(code)
            }
        }, state)
    }
}

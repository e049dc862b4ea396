/*
 * Creates or updates an emergency contact, together with its sleepTime and chatTime values. p[0]
 * chooses the endpoint, and the reply is handed to BaseModule.checkData.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.account.entity.EmergencyContactResponse
import com.prinoren.app.base.BaseModule
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class EmergencyTimeModule(activity: Activity) : BaseModule(activity) {
    fun updateEmergencyContact(
            listener: OnBaseDataListener<EmergencyContactResponse>,
            state: RequestState,
            vararg p: String
    ) {
        // url is a val that each branch below assigns exactly once.
        val url: String
        // p[1] to p[4] are always read. The map is mutable so the update branch can add the id. If
        // p[0] is not numeric, toInt below throws NumberFormatException.
        val map = mutableMapOf(
                "name" to p[1],
                "email" to p[2],
                "sleepTime" to p[3],
                "chatTime" to p[4]
        )
        // 0 adds a new contact, anything else updates the one with the given id
        if (p[0].toInt() == 0) {
            url = "/emergencyContracts/add"
        } else {
            url = "/emergencyContracts/update"
            // p[5] is read only when updating, so an add needs five arguments and an update needs
            // six.
            map["id"] = p[5]
        }
        NetWork.postLangIdToken(url, map, activity, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                checkData(data, EmergencyContactResponse::class.java, listener)
            }

            override fun onError(code: String) {
                listener.onError(code)
            }
        }, state)
    }
}

/*
 * Changes the account's email or phone by posting the new value and its code through
 * NetWork.postLangIdToken, reusing BaseModule's activity and checkBaseData for the reply.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.base.BaseModule
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.Http
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ModifyModule(activity: Activity) : BaseModule(activity) {
    fun modify(listener: OnBaseDataListener<BaseResponse>, state: RequestState, vararg p: String) {
        var api = ""
        // Only p[2] == "1" picks the email endpoint; anything else, empty included, picks phone.
        // p[0] is the new value and p[1] its code.
        val map = if (p[2] == "1") {
            api = Http.MODIFY_EMAIL
            mapOf("email" to p[0],
                    "newCode" to p[1])
        } else {
            api = Http.MODIFY_PHONE
            mapOf("phone" to p[0],
                    "newCode" to p[1])
        }
        NetWork.postLangIdToken(api, map, activity, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                checkBaseData(data, listener)
            }

            override fun onError(code: String) {
                listener.onError(code)
            }

        }, state)

    }
}

/*
 * Posts a gift code to check its status and leaves parsing and dispatch of the reply to checkData,
 * which gets the raw body, PrezzieCodeStatusResponse and the caller's listener. The activity comes
 * from BaseModule instead of a local WeakReference.
 */
package com.prinoren.app.chat.module

import android.app.Activity
import com.prinoren.app.base.BaseModule
import com.prinoren.app.chat.entity.PrezzieCodeStatusResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class PrezzieCodeModule(context: Activity) : BaseModule(context) {

    fun getCheckCodeStatus(
        listener: OnBaseDataListener<PrezzieCodeStatusResponse>,
        state: RequestState,
        code: String
    ) {
        val json = mapOf(
            "code" to code
        )
        NetWork.postLangIdToken("/gift/checkCodeStatus", json, activity, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                checkData(data, PrezzieCodeStatusResponse::class.java, listener)
            }

            // This code parameter shadows the gift code, so the listener receives the network
            // error string.
            override fun onError(code: String) {
                listener.onError(code)
            }
        }, state)
    }
}

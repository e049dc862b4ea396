/*
 * Claims a gift by posting its code to /gift/claimGift. The reply string goes to the inherited
 * checkData with ReceivePrezzieResponse and the caller's listener. An error code from the request
 * is passed unchanged to the same listener.
 */
package com.prinoren.app.chat.module

import android.app.Activity
import com.prinoren.app.base.BaseModule
import com.prinoren.app.chat.entity.ReceivePrezzieResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ReceivePrezzieModule(activity: Activity) : BaseModule(activity) {

    fun receivePrezzie(listener: OnBaseDataListener<ReceivePrezzieResponse>, state: RequestState, code: String) {

        val params = mapOf("code" to code)

        NetWork.postLangIdToken("/gift/claimGift", params, activity, object : OnBaseDataListener<String> {

            override fun onNewData(data: String) {
                checkData(data, ReceivePrezzieResponse::class.java, listener)
            }

            override fun onError(code: String) {
                listener.onError(code)
            }

        }, state)
    }

}

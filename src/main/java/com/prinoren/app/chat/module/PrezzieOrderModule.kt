/*
 * Asks the server for the details of a gift code by posting it to /gift/checkGiftDetail. The raw
 * reply string goes to the inherited checkData, together with PrezzieOrderResponse and the
 * caller's listener. A request error code goes straight to that listener's onError.
 */
package com.prinoren.app.chat.module

import android.app.Activity
import com.prinoren.app.base.BaseModule
import com.prinoren.app.chat.entity.PrezzieOrderResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class PrezzieOrderModule(activity: Activity) : BaseModule(activity) {

    fun getPrezzieOrder(listener: OnBaseDataListener<PrezzieOrderResponse>, state: RequestState, code: String) {
        val params = mapOf("code" to code)
        NetWork.postLangIdToken("/gift/checkGiftDetail", params, activity, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                checkData(data, PrezzieOrderResponse::class.java, listener)
            }

            override fun onError(code: String) {
                listener.onError(code)
            }

        }, state)
    }

}

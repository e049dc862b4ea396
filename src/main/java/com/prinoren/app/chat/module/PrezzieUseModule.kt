/*
 * Redeems a gift code by posting it as the "code" parameter to /gift/useGift. The reply string
 * goes to the inherited checkData with PrezzieUseResponse and the caller's listener. A request
 * error reaches listener.onError with its code untouched.
 */
package com.prinoren.app.chat.module

import android.app.Activity
import com.prinoren.app.base.BaseModule
import com.prinoren.app.chat.entity.PrezzieUseResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class PrezzieUseModule(activity: Activity) : BaseModule(activity) {

    fun usePrezzieCode(listener: OnBaseDataListener<PrezzieUseResponse>, state: RequestState, code: String) {

        val map = mapOf("code" to code)

        NetWork.postLangIdToken("/gift/useGift", map, activity, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                checkData(data, PrezzieUseResponse::class.java, listener)
            }


            override fun onError(code: String) {
                listener.onError(code)
            }

        }, state)
    }

}

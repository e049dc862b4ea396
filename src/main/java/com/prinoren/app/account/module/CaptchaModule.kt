/*
 * Sends the result of a captcha check to the server with the user and verification context. The
 * reply goes through BaseModule's checkBaseData, and transport errors go straight to the listener.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.base.BaseModule
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class CaptchaModule(activity: Activity) : BaseModule(activity) {

    /**
     * p must hold at least four values, in the order validate, username, type, condition. Fewer
     * values throw before any request is made.
     */
    fun captchaVerify(listener: OnBaseDataListener<BaseResponse>, state: RequestState, vararg p: String) {
        val map = HashMap<String, String>()
        map["validate"] = p[0]
        map["username"] = p[1]
        map["type"] = p[2]
        map["condition"] = p[3]

        NetWork.postLang("/thirdApi/wyy/secondVerify", map, activity, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                checkBaseData(data, listener)
            }

            override fun onError(code: String) {
                listener.onError(code)
            }
        }, state)
    }
}

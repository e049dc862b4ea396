/*
 * Binds a phone number or email to the account. The account type chooses the endpoint, and the raw
 * string reply is parsed into a BaseResponse before it reaches the caller's listener.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class BindVerifyModule(activity: Activity) {

    /**
     * Held weakly so that a pending request does not keep the Activity alive.
     */
    private val activity = WeakReference(activity)

    fun bindVerify(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState,
        accountType: Int,
        vararg p: String
    ) {
        val map = HashMap<String, String>()
        val url: String
        // Only 0 selects phone binding, and any other value binds an email. Both branches need
        // p[0] to be the address and p[1] the code.
        if (accountType == 0) {
            url = "/user/bindPhone"
            map["phone"] = p[0]
            map["code"] = p[1]
        } else {
            url = "/user/bindEmail"
            map["email"] = p[0]
            map["code"] = p[1]
        }

        // If the Activity has been collected, no request is sent and the listener never hears
        // back.
        activity.get()?.let {
            NetWork.postLangIdToken(url, map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    listener.onNewData(data.toObject<BaseResponse>())
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}

/*
 * Asks the server to check a phone number or email for a given check type. It posts through
 * NetWork.postLang and turns the reply into a BaseResponse for the listener.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class CheckAccountModule(activity: Activity) {

    private val activity = WeakReference(activity)

    fun checkAccount(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState,
        accountType: Int,
        vararg p: String
    ) {
        // An accountType of 0 means phone and any other value means email. The same test also
        // picks the URL below.
        val accountName: String = if (accountType == 0) {
            "phone"
        } else {
            "email"
        }
        // For phones the number also goes into the path. For example, p = ["123", "1"] gives
        // "/user/checkPhone/123", with phone=123 and type=1 in the body.
        val url: String = if (accountType == 0)
            "/user/checkPhone/" + p[0]
        else
            "/user/checkEmail"
        val map = HashMap<String, String>()
        map[accountName] = p[0]
        map["type"] = p[1]
        // A collected Activity means no request and no callback.
        activity.get()?.let {
            NetWork.postLang(url, map, it, object : OnBaseDataListener<String> {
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

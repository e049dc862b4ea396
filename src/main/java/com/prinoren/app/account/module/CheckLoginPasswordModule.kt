/*
 * Checks a username and password with the server through NetWork.postLang. It gives the listener a
 * parsed CheckAccountResponse.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.account.entity.CheckAccountResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class CheckLoginPasswordModule(activity: Activity) {

    private val activity = WeakReference(activity)

    /**
     * param[0] is the username and param[1] the password. The reply is passed on whatever its
     * success flag, so the caller must inspect it. No request is sent once the Activity is
     * collected.
     */
    fun checkAccount(
        listener: OnBaseDataListener<CheckAccountResponse>,
        state: RequestState,
        vararg param: String
    ) {
        val map = HashMap<String, String>()
        map["username"] = param[0]
        map["password"] = param[1]
        activity.get()?.let {
            NetWork.postLang("/user/checkLoginPassword", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    listener.onNewData(data.toObject<CheckAccountResponse>())
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}

/*
 * Rebinds Google authentication for a user who cannot use the old binding. The request is posted
 * without a token, and the parsed BaseResponse is forwarded whether or not it succeeded.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class ForgetGoogleModule(activity: Activity) {
    private val activity = WeakReference<Activity>(activity)

    fun reBindGoogle(listener: OnBaseDataListener<BaseResponse>, state: RequestState, vararg param: String) {
        // There must be six arguments in this order: username, password, SMS code, email code, new
        // Google key and Google code. Fewer throws ArrayIndexOutOfBoundsException.
        val map = mapOf(
                "username" to param[0],
                "password" to param[1],
                "smsCode" to param[2],
                "emailCode" to param[3],
                "googleKey" to param[4],
                "googleCode" to param[5])
        activity.get()?.let {
            // postLang sends no token, which matches a flow used without being logged in.
            NetWork.postLang("/user/forgetGoogleAuth", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // Failure replies also arrive here, so the caller checks success.
                    listener.onNewData(toObject(data, BaseResponse::class.java))
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}

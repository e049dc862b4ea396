/*
 * Builds a login request from positional strings, posts it through NetWork.postLang and hands the
 * parsed LoginResponse to the caller. The Activity is held weakly; if it is gone, nothing is sent
 * and the listener is never called.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.account.entity.LoginResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class LoginModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun login(listener: OnBaseDataListener<LoginResponse>, state: RequestState, vararg p: String) {
        // p needs at least six entries, read in order as username, password, type, smsCode,
        // googleCode and emailCode; fewer throws.
        val map = hashMapOf(
                "username" to p[0],
                "password" to p[1].ifEmpty { "123456" },
                "source" to "3",
                "type" to p[2],
                "smsCode" to p[3],
                "googleCode" to p[4],
                "emailCode" to p[5]
        )
        activity.get()?.run {
            NetWork.postLang("/user/login", map, this, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(LoginResponse::class.java)
                    if (response.success) {
                        listener.onNewData(response)
                    } else {
                        // A failed reply with a null msg reaches the caller as an empty string.
                        listener.onError(response.msg ?: "")
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }

    }
}

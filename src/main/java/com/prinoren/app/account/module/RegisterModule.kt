/*
 * Registers a new account by posting positional form fields through NetWork.postLang and parsing
 * the reply as LoginResponse, the same type the login call returns. The Activity is held weakly;
 * once it is collected, the request is skipped and the listener gets no callback.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.account.entity.LoginResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class RegisterModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)


    fun register(listener: OnBaseDataListener<LoginResponse>, state: RequestState, vararg p: String) {
        // p needs six values in order: username, password, repeatPassword, inviteCode, type and
        // code; fewer throws, and source is always "3".
        val map = hashMapOf(
                "username" to p[0],
                "password" to p[1],
                "repeatPassword" to p[2],
                "inviteCode" to p[3],
                "source" to "3",
                "type" to p[4],
                "code" to p[5]
        )

        activity.get()?.run {
            NetWork.postLang("/user/registerApp/v1", map, this, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(LoginResponse::class.java)
                    if (response.success) {
                        listener.onNewData(response)
                    } else {
                        // A null msg is turned into an empty string for onError.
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

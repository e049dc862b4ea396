/*
 * Resets the login password for a user who is not logged in, with a verification code. The request
 * is posted without a token, and the parsed BaseResponse is returned unfiltered.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class ForgotPasswordModule(activity: Activity) {
    private val activity = WeakReference<Activity>(activity)

    fun forgetPassword(listener: OnBaseDataListener<BaseResponse>, state: RequestState, vararg p: String) {
        // Five arguments are needed. Unlike DealPasswordModule, repeatPassword comes from its own
        // argument p[2], so the two values sent can differ.
        val map = hashMapOf(
                "username" to p[0],
                "password" to p[1],
                "repeatPassword" to p[2],
                "code" to p[3],
                "type" to p[4])
        activity.get()?.let {
            // This is the language-only variant, with no token.
            NetWork.postLang("/user/forgetPasswordApp", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // A reply with success false is still delivered through onNewData.
                    listener.onNewData(toObject(data, BaseResponse::class.java))
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}

/*
 * Resets the transaction password after an email or phone verification code. It posts the new
 * password and the code with the token-bearing request and passes the parsed BaseResponse to the
 * caller without filtering it.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class DealPasswordModule(activity: Activity) {
    private val activity = WeakReference<Activity>(activity)

    fun forgetDealPassword(
            listener: OnBaseDataListener<BaseResponse>,
            state: RequestState,
            vararg p: String
    ) {
        activity.get()?.let {
            // Only p[0] == "2" chooses the email endpoint; "1" or any other value chooses the
            // phone endpoint.
            val url = if (p[0] == "2") "/user/forgetTransactionPasswordEmail" else "/user/forgetTransactionPasswordPhone"
            val map = mapOf(
                    "password" to p[1],
                    "repeatPassword" to p[1],
                    "checkCode" to p[2]
            )
            NetWork.postLangIdToken(url, map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // There is no success check here. A reply with success false still arrives
                    // through onNewData, and the caller must inspect it.
                    listener.onNewData(toObject(data, BaseResponse::class.java))
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}

/*
 * Toggles security checks by posting verification codes through NetWork.postLangIdToken; p[0]
 * chooses both the endpoint and the switch field name. Nothing is sent once the weakly held
 * Activity is gone.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class SafeStateModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun switchVerify(listener: OnBaseDataListener<BaseResponse>, state: RequestState, vararg p: String) {
        activity.get()?.run {
            //用的是同一个变量判断接口
            val api: String = if (p[0].isEmpty()) "/user/openOrCloseTradePassword" else "/user/switchCheck"
            // With an empty p[0], openOrCloseTradePassword gets p[1] as flag; otherwise
            // switchCheck gets p[1] as status. p[2] to p[4] are the sms, email and google codes.
            val map = mapOf("type" to p[0],
                    (if (p[0].isEmpty()) "flag" else "status") to p[1],
                    "smsCode" to p[2],
                    "emailCode" to p[3],
                    "googleCode" to p[4])

            NetWork.postLangIdToken(api, map, this, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // Any parsed reply, failed or not, goes to onNewData, so the caller must check
                    // success itself.
                    listener.onNewData(data.toObject(BaseResponse::class.java))
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }
    }
}

/*
 * Verifies an SMS or email code with the server. It splits the parsed BaseResponse by its success
 * flag, so the listener's onNewData only receives successful replies.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class CheckCodeModule(activity: Activity) {

    private val activity = WeakReference(activity)

    /**
     * 校验验证码
     */
    fun checkCode(listener: OnBaseDataListener<BaseResponse>, state: RequestState, accountType: Int, vararg param: String) {
        // An accountType of 0 checks an SMS code against a phone number, and any other value
        // checks an email code. param[0] is the phone or email and param[1] is the code.
        val url: String = if (accountType == 0) "/sms/checkSms" else "/email/checkEmailCode"
        val map = HashMap<String, String>()

        val signName: String = if (accountType == 0) "phone" else "email"
        map[signName] = param[0]
        map["code"] = param[1]

        activity.get()?.let {
            NetWork.postLang(url, map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val bean = data.toObject<BaseResponse>()
                    if (bean.success)
                        listener.onNewData(bean)
                    else
                        listener.onError(bean.msg ?: "")
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}

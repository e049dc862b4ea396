/*
 * Sends the SMS, email and Google verification codes to the account-change check endpoint and
 * passes the parsed BaseResponse back to the caller's listener, skipping the call when the
 * activity has been collected.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class VerifyCodeModule(activity: Activity) {
    private val activity = WeakReference(activity)

    /**
     * 验证验证码
     * vararg p: 按照SMS、邮箱、谷歌的顺序依次传入
     */
    fun verifyCode(
            listener: OnBaseDataListener<BaseResponse>,
            state: RequestState,
    vararg p: String,
    ) {
        activity.get()?.let { activity ->
            val bodyParam = mapOf("code" to p[0], "emailCode" to p[1],"googleCode" to p[2])
            NetWork.postLangIdToken("/user/updateAccountCheckCode", bodyParam,activity, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // The parse is not wrapped in a try block here, and the response is forwarded
                    // whether or not its success flag is set. Callers must check success
                    // themselves.
                    val response = data.toObject<BaseResponse>()
                    listener.onNewData(response)
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }
    }


}

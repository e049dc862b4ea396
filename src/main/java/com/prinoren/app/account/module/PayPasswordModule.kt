/*
 * Sets the fund password by posting the new password and verification codes through
 * NetWork.postLangIdToken and returning the parsed BaseResponse. If the weakly held Activity is
 * gone, no request is made and the listener is not called.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

/**
 * 设置资金密码
 */
class PayPasswordModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun setPayPassword(listener: OnBaseDataListener<BaseResponse>, state: RequestState,vararg p:String) {

        activity.get()?.run {
            // p is read positionally as newPassword, smsCode, emailCode and googleCode; fewer than
            // four values throws.
            val data: Map<String, String> = mapOf(
                    "newPassword" to p[0],
                    "smsCode" to p[1],
                    "emailCode" to p[2],
                    "googleCode" to p[3]
            )
            NetWork.postLangIdToken("/user/setPayPassword",data,this,object :OnBaseDataListener<String>{
                override fun onNewData(data: String) {
                    val response = data.toObject(BaseResponse::class.java)

                    // Success goes to onNewData; otherwise msg, or an empty string when it is
                    // null, goes to onError.
                    if (response.success){
                        listener.onNewData(response)
                    }else {
                        listener.onError(response.msg?:"")
                    }
                }

                override fun onError(code: String) {

                    listener.onError(code)
                }

            },state)
        }

    }
}

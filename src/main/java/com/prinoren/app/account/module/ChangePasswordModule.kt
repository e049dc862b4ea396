/*
 * Changes the login or transaction password and checks a password pair with the server. Both
 * methods read the Activity through a weak reference and post a form map via
 * NetWork.postLangIdToken. They turn the string reply into a BaseResponse for the listener. If the
 * Activity has been collected, they do nothing.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class ChangePasswordModule(activity: Activity) {

    private val activity = WeakReference(activity)

    fun changeLoginPassword(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState,
        vararg p: String
    ) {
        activity.get()?.let {

            // A p[0] of "4" picks the login-password endpoint. Any other value, such as "2",
            // updates the transaction password.
            val url: String = if (p[0] == "4")
                "/user/updateLoginPassword"
            else
                "/user/updateTransactionPassword"
            val map = HashMap<String, String>()
            // p needs six entries: selector, old password, new password, SMS code, email code and
            // Google code.
            map["oldPassword"] = p[1]
            map["newPassword"] = p[2]
            // repeatPassword reuses p[2], so the new and repeated values sent always match.
            map["repeatPassword"] = p[2]
            map["smsCode"] = p[3]
            map["emailCode"] = p[4]
            map["googleCode"] = p[5]
            NetWork.postLangIdToken(url, map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    listener.onNewData(data.toObject<BaseResponse>())
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }

    fun checkDealPassword(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState,
        vararg p: String
    ) {
        activity.get()?.let {
            // type is fixed at "2" here, and p supplies only the old and new passwords.
            val map = mapOf<String, String>(
                Pair("oldPassword",p[0]),
                Pair("newPassword",p[1]),
                Pair("type","2")
            )
            NetWork.postLangIdToken("/user/checkPassword",map,it,object : OnBaseDataListener<String>{
                override fun onNewData(data: String) {
                    listener.onNewData(data.toObject<BaseResponse>())
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            },state)
        }
    }
}

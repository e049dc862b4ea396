/*
 * Fetches the personal-center data for the current user and hands the parsed result to a
 * caller-supplied listener. The module keeps only a weak hold on the activity. getUserData passes
 * the path to NetWork.getLangIdToken with an inner String listener. That listener parses the raw
 * text into a UserResponse and sends it on to the typed listener, or reports an error string
 * instead.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.account.entity.UserResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class UserModule(activity: Activity) {

    /**
     * Held weakly so a pending request does not keep a finished activity alive.
     */
    private val activity = WeakReference(activity)

    /**
     * 获取个人中心的数据
     */
    fun getUserData(listener: OnBaseDataListener<UserResponse>, state: RequestState) {
        // If the activity has already been collected, no request is made and the listener is never
        // called back.
        activity.get()?.let { activity ->
            NetWork.getLangIdToken("/user/userCenter", activity, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // Parse failures are caught and reported through onError with the exception
                    // message, or an empty string when the exception has none.
                    try {
                        val result = data.toObject<UserResponse>()
                        // Only a response whose success flag is true reaches onNewData. A parsed
                        // response with success false goes to onError with its msg, or an empty
                        // string when msg is null.
                        if (result.success) {
                            //执行成功
                            listener.onNewData(result)
                        } else {
                            //执行失败
                            listener.onError(result.msg ?: "")
                        }
                    } catch (e: Exception) {
                        listener.onError(e.message ?: "")
                    }
                }

                // Errors from NetWork are passed through unchanged.
                override fun onError(code: String) {
                    //获取数据出错
                    listener.onError(code)
                }
            }, state)
        }
    }


}

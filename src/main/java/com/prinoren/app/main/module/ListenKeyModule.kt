/*
 * Opens a listenKey by POSTing an empty body and forwards a successful ListenKeyResponse to the
 * listener. A failed reply is reported through onError, which carries either the code or the
 * message. Transport errors pass through unchanged, and nothing is sent once the weakly held
 * activity is gone.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.ListenKeyResponse
import java.lang.ref.WeakReference

class ListenKeyModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    // 开启listenKey
    fun getListenKey(listener: OnBaseDataListener<ListenKeyResponse>, state: RequestState) {
        activity.get()?.let {
            NetWork.postLangIdToken(
                "/contract/api/fapi/v1/listenKey", mapOf(), it, object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val result = data.toObject(ListenKeyResponse::class.java)
                        if (result.success) {
                            listener.onNewData(result)
                        } else {
                            // A failure with code "-3" reaches onError as the string "-3" itself.
                            // Any other failure passes msg, with no empty-string fallback like the
                            // other modules use.
                            listener.onError(if (result.code == "-3") result.code else result.msg)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                }, state
            )
        }
    }
}

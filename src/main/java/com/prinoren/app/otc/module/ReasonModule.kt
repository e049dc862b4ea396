/*
 * Sends an order's cancel reason to the server and hands the parsed reply to the caller's
 * listener. The activity is held only weakly. The single method turns the raw string answer into a
 * BaseResponse before passing it on, and passes error codes through unchanged.
 */
package com.prinoren.app.otc.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.Http
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class ReasonModule(activity: Activity) {
    private val activity = WeakReference(activity)
    fun uploadReason(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState,
        vararg params: String
    ) {
        // If the activity is gone, the method returns and the listener is never called.
        val act = activity.get() ?: return
        val url = Http.UPLOAD_CANCEL_REASON
        // Needs at least two params: the order id, then the message text.
        val map = mapOf("otcOrderId" to params[0], "msg" to params[1])
        NetWork.postLangIdToken(url, map, act, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                listener.onNewData(data.toObject(BaseResponse::class.java))
            }

            override fun onError(code: String) {
                listener.onError(code)
            }
        }, state)
    }
}

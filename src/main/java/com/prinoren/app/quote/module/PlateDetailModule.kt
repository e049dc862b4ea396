/*
 * Fetches detail for one coin tag by putting its ID in the request path, and reports the result
 * through the caller's listener. Unlike the plain forwarding modules, it checks the success flag
 * itself. The listener's onNewData therefore sees only successful replies, and server-side
 * failures arrive through onError just like request errors.
 */
package com.prinoren.app.quote.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.quote.response.PlateDetailResponse
import java.lang.ref.WeakReference

class PlateDetailModule(
    activity: Activity
) {

    private val activity = WeakReference(activity)

    fun getPlateDetail(
        listener: OnBaseDataListener<PlateDetailResponse>,
        state: RequestState,
        coinTagId: String
    ) {
        activity.get()?.let { c ->
            NetWork.getLang("/coinTagDetail/$coinTagId", c, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(PlateDetailResponse::class.java)

                    if (response.success) {
                        listener.onNewData(response)
                    } else {
                        // A failed reply without msg reports an empty message.
                        listener.onError(response.msg ?: "")
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }

}

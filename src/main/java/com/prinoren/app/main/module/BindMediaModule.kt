/*
 * Queries the user's social binding status through NetWork.getLangIdToken and parses the reply
 * into BindMediaResponse. A successful reply reaches onNewData. An unsuccessful one sends the
 * response's message to onError, and network errors forward their code. No request is made if the
 * weakly held Activity has been collected.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.BindMediaResponse
import java.lang.ref.WeakReference

class BindMediaModule(activity: Activity) {

    private val activity = WeakReference<Activity>(activity)

    fun bindMedia(listener: OnBaseDataListener<BindMediaResponse>, state: RequestState) {
        activity.get()?.let { activity ->
            NetWork.getLangIdToken("/community/user/social/status", activity, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(BindMediaResponse::class.java)

                    if (response.success) {
                        listener.onNewData(response)
                    } else {
                        // Reads message, not msg as the other modules do, and passes it on as is.
                        listener.onError(response.message)
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}

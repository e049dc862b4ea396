/*
 * Requests the user's identity-check result through NetWork.getLangIdToken with no parameters,
 * then parses the reply into AttestResultResponse. A successful reply goes to the listener. A
 * failed one sends its msg, and transport errors pass their code through. When the weakly held
 * Activity is already gone, nothing is sent and no callback fires.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.AttestResultResponse
import java.lang.ref.WeakReference

class AttestResultModule(activity: Activity) {

    private val activity = WeakReference<Activity>(activity)

    fun getAttestResult(listener: OnBaseDataListener<AttestResultResponse>, state: RequestState) {
        // The Activity is read from the weak reference once per call and handed to NetWork for the
        // request.
        activity.get()?.let { activity ->
            NetWork.getLangIdToken("/user/identityCheck", activity, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(AttestResultResponse::class.java)
                    if (response.success) {
                        listener.onNewData(response)
                    } else {
                        // On failure a null msg is passed on to the listener as an empty
                        // string.
                        listener.onError(response.msg.orEmpty())
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}

package com.prinoren.app.information.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class TaskCompleteModule(activity: Activity) {
    private val activity = WeakReference(activity)

    fun taskComplete(listener: OnBaseDataListener<BaseResponse>, state: RequestState, completeType: String) {
        activity.get()?.let {
            val url = "/lottery/missionFinish/$completeType"
            NetWork.getLangIdToken(url, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(BaseResponse::class.java)
                    listener.onNewData(response)
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}

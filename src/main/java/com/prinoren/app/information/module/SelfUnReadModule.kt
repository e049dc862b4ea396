package com.prinoren.app.information.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.CommunityUnReadResponse
import java.lang.ref.WeakReference

class SelfUnReadModule(activity: Activity) {
    private val activity = WeakReference(activity)

    fun getUnReadCount(listener: OnBaseDataListener<CommunityUnReadResponse>, state: RequestState) {
        activity.get()?.let {
            NetWork.getLangIdToken("/chat/contact/unread", it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(CommunityUnReadResponse::class.java)
                    if (response.success) {
                        listener.onNewData(response)
                    } else {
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

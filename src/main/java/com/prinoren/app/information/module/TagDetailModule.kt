package com.prinoren.app.information.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.TagDetailResponse
import java.lang.ref.WeakReference

class TagDetailModule(activity: Activity) {
    private val activity = WeakReference(activity)

    fun getTagDetail(listener: OnBaseDataListener<TagDetailResponse>, state: RequestState, tagId: String) {
        activity.get()?.let {
            val url = "/community/tag/detail?tagId=$tagId"
            NetWork.getLangIdToken(url, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(TagDetailResponse::class.java)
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

package com.prinoren.app.information.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.QuickNewsDetailResponse
import java.lang.ref.WeakReference

class QuickNewsModule(activity: Activity) {
    private val activity = WeakReference(activity)

    fun getNewsDetail(listener: OnBaseDataListener<QuickNewsDetailResponse>, state: RequestState, newsId: String) {
        activity.get()?.let {
            val params: Map<String, String> = mapOf(
                "id" to newsId
            )
            NetWork.postLangIdToken("/article/livesDetail", params, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(QuickNewsDetailResponse::class.java)
                    if (response.success) {
                        listener.onNewData(response)
                    } else {
                        listener.onError(response.msg)
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}

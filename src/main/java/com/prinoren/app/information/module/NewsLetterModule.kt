package com.prinoren.app.information.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.QuickNewsResponse
import java.lang.ref.WeakReference

class NewsLetterModule(activity: Activity) {
    private val activity = WeakReference(activity)

    /**
     * pageSize: 分页大小
     * query: 搜索内容
     */
    fun getQuickNews(listener: OnBaseDataListener<QuickNewsResponse>, state: RequestState, vararg p: String) {
        val params: Map<String, String> = mapOf(
            "type" to p[0],
            "pageIndex" to p[1],
            "pageSize" to p[2],
            "startId" to p[3],
            "query" to p[4]
        )
        activity.get()?.let {
            NetWork.postLangIdToken("/article/livesSearch", params, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(QuickNewsResponse::class.java)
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

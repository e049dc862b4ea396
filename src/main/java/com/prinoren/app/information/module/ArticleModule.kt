/*
 * Runs the article news search: five positional strings become named fields, NetWork posts them,
 * and the reply text is parsed into ArticleNewsResponse before it reaches the caller's listener.
 */
package com.prinoren.app.information.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.ArticleNewsResponse
import java.lang.ref.WeakReference

class ArticleModule(activity: Activity) {

    /**
     * The reference is weak so a pending call does not hold a finished Activity; once the Activity
     * is collected, get() returns null and no request is sent.
     */
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getArticleList(
        listener: OnBaseDataListener<ArticleNewsResponse>,
        state: RequestState,
        vararg p: String //0:type,1:pageIndex,2:pageSize,3:startId,4:query
    ) {
        // The map is built before the Activity check, so p needs five entries or this throws even
        // when nothing would be sent.
        val map = mapOf(
            "type" to p[0],
            "pageIndex" to p[1],
            "pageSize" to p[2],
            "startId" to p[3],
            "query" to p[4],
        )
        activity.get()?.let {
            NetWork.postLangIdToken(
                "/article/newsSearch",
                map,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = data.toObject(ArticleNewsResponse::class.java)
                        // A failed reply goes to onError with msg, so onNewData only ever receives
                        // successful responses.
                        if (response.success) {
                            listener.onNewData(response)
                        } else
                            listener.onError(response.msg)
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }
}

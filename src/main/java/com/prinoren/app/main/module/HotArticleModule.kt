/*
 * Fetches the hot article data from Http.HOT_ARTICLE with NetWork.getLang and parses the reply
 * into HotArticleResponse. The response reaches the listener only when its success is true;
 * otherwise the message goes to onError.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.Http
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.HotArticleResponse
import java.lang.ref.WeakReference

class HotArticleModule(activity: Activity) {

    private val activity = WeakReference(activity)

    /**
     * 获取热门文章
     * @param listener 请求回调
     * @param state 请求状态
     * return 热门文章数据

     */
    fun getHotArticle(
        listener: OnBaseDataListener<HotArticleResponse>,
        state: RequestState,
    ) {
        // No request is made once the activity has been collected.
        activity.get()?.let {
            NetWork.getLang(
                Http.HOT_ARTICLE,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = data.toObject(HotArticleResponse::class.java)
                        // A null msg becomes an empty string, so onError always receives a
                        // non-null argument.
                        if (response.success) {
                            listener.onNewData(response)
                        } else listener.onError(response.msg ?: "")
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

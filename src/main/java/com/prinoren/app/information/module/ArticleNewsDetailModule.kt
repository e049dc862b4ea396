/*
 * Loads one article's detail and its share data. Each method takes the weakly held Activity, makes
 * a NetWork call, parses the reply text into its own response type, and forwards either that
 * object or an error string to the caller's listener.
 */
package com.prinoren.app.information.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.Http
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.ArticleNewsDetailResponse
import com.prinoren.app.information.response.ArticleShareResponse
import java.lang.ref.WeakReference

class ArticleNewsDetailModule(activity: Activity) {

    /**
     * If the Activity has been collected, both methods return without sending a request or calling
     * the listener.
     */
    private val activity = WeakReference(activity)


    fun getArticleNewsDetail(
        listener: OnBaseDataListener<ArticleNewsDetailResponse>,
        state: RequestState,
        id: String
    ) {
        activity.get()?.let {
            val map = mapOf("id" to id)

            // Unlike the share request, this one goes through postLang and sends the article id as
            // its only field.
            NetWork.postLang(Http.ARTICLE_NEWS_DETAIL, map,it, object : OnBaseDataListener<String>{
                override fun onNewData(data: String) {
                    val response = data.toObject(ArticleNewsDetailResponse::class.java)
                    // A failed reply goes to onError with msg, or with an empty string when msg is
                    // null, so onError always gets a non-null value.
                    if (response.success)
                        listener.onNewData(response)
                    else
                        listener.onError(response.msg ?: "")
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            },state)

        }
    }

    fun getShareData(listener: OnBaseDataListener<ArticleShareResponse>,state: RequestState,articleId: String,url:String) {
        activity.get()?.let {
            // The path is plain concatenation with no separator added, so url must end where the
            // id belongs: "/share/" and "42" give "/share/42".
            NetWork.getLangIdToken(url + articleId, it, object : OnBaseDataListener<String>{
                override fun onNewData(data: String) {
                    val response = data.toObject(ArticleShareResponse::class.java)
                    if (response.success)
                        listener.onNewData(response)
                    else
                        listener.onError(response.msg ?: "")
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            },state)

        }
    }
}

/*
 * Backs a search feature with two requests. search posts a paged keyword query and returns a
 * SearchResponse, and searchIndex fetches SearchRecommendResponse data with a GET. Each wraps the
 * caller's listener in one that parses the raw string with toObject and routes on the success
 * flag, sending msg to onError when it is false. Neither sends anything if the weakly held
 * activity has been cleared.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.SearchRecommendResponse
import com.prinoren.app.main.entity.SearchResponse
import java.lang.ref.WeakReference

class SearchModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    /**
     * Arguments are positional: p[0] is pageNum, p[1] is pageSize and p[2] is key, so search(l, s,
     * "2", "20", "phone") posts pageNum=2, pageSize=20 and key=phone; passing fewer than three
     * strings throws ArrayIndexOutOfBoundsException.
     */
    fun search(
        listener: OnBaseDataListener<SearchResponse>,
        state: RequestState,
        vararg p: String
    ) {
        activity.get()?.let {
            val map = mapOf(
                "pageNum" to p[0],
                "pageSize" to p[1],
                "key" to p[2]
            )

            NetWork.postLangIdToken("/searchFunction/searchV2", map, it, object : OnBaseDataListener<String> {

                override fun onNewData(data: String) {

                    val response = data.toObject(SearchResponse::class.java)

                    // Inside also, it refers to the parsed response and shadows the activity bound
                    // by the outer let.
                    response.also {
                        if (it.success) {
                            listener.onNewData(it)
                        } else {
                            listener.onError(it.msg)
                        }
                    }

                }


                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }

    }

    fun searchIndex(
        listener: OnBaseDataListener<SearchRecommendResponse>,
        state: RequestState
    ) {
        activity.get()?.let {
            NetWork.getLang("/searchFunction/indexV2", it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(SearchRecommendResponse::class.java)
                    response.also {
                        if (it.success) {
                            listener.onNewData(it)
                        } else {
                            listener.onError(it.msg)
                        }
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }

    }

}

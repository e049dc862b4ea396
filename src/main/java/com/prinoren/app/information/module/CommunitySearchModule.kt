/*
 * Searches chat contacts by keyword. communitySearch sends the first two varargs to
 * /chat/contact/search through NetWork.postLangIdToken and converts the returned string with
 * toObject. A successful CommunitySearchResponse goes to the caller's listener, while a failed
 * response's message or a transport error code goes to onError.
 */
package com.prinoren.app.information.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.CommunitySearchResponse
import java.lang.ref.WeakReference

class CommunitySearchModule(activity: Activity) {

    /**
     * Held weakly so the module does not keep the Activity alive; once it is collected,
     * communitySearch sends nothing and never calls the listener.
     */
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun communitySearch(listener: OnBaseDataListener<CommunitySearchResponse>, state: RequestState, vararg p: String) {
        activity.get()?.let {
            // p[0] is the keyword and p[1] the size; with fewer than two arguments the indexing
            // throws before any request is made.
            val map = mapOf(
                "keyword" to p[0],
                "size" to p[1]
            )
            NetWork.postLangIdToken("/chat/contact/search", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response: CommunitySearchResponse = data.toObject(CommunitySearchResponse::class.java)
                    if (response.success)
                        listener.onNewData(response)
                    else
                        listener.onError(response.message)
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }

}

/*
 * Loads news tags for a type. getInfoTag appends type to Http.NEWS_TAG, fetches the result through
 * NetWork.getLang, and hands a successful TagResponse or the failure text to the listener.
 */
package com.prinoren.app.information.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.Http
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.TagResponse
import java.lang.ref.WeakReference

class InfoTagModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getInfoTag(listener: OnBaseDataListener<TagResponse>, state: RequestState, type: String) {
        activity.get()?.let {
            // type is appended as given, with no separator or encoding added, so any delimiter
            // must already be part of Http.NEWS_TAG or type.
            NetWork.getLang(Http.NEWS_TAG + type, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response: TagResponse = data.toObject(TagResponse::class.java)
                    if (response.success)
                        listener.onNewData(response)
                    else
                        listener.onError(response.msg ?: "")
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }

}

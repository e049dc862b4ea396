/*
 * Searches swap tokens by keyword and passes the parsed SwapSearchResponse to the listener, or the
 * server's msg when the reply reports failure. It calls NetWork.postLang instead of the
 * postLangIdToken used by the other modules.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.SwapSearchResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class SwapSearchModule(activity: Activity) {
    private val activity = WeakReference(activity)

    fun swapSearch(listener: OnBaseDataListener<SwapSearchResponse>, state: RequestState, keyword: String) {
        activity.get()?.let {
            // The keyword is sent exactly as given, and an empty keyword is not filtered out here.
            val map = mapOf("keyword" to keyword)
            NetWork.postLang("/wallet/swapTokens/searchV2", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val searchData = data.toObject(SwapSearchResponse::class.java)
                    if (searchData.success) {
                        listener.onNewData(searchData)
                    } else {
                        listener.onError(searchData.msg)
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }
    }
}

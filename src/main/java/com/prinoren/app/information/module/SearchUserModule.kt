package com.prinoren.app.information.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.CommunitySearchUserResponse
import java.lang.ref.WeakReference

class SearchUserModule(activity: Activity) {
    private val activity = WeakReference(activity)

    fun searchUser(listener: OnBaseDataListener<CommunitySearchUserResponse>, state: RequestState, vararg p: String) {
        activity.get()?.let {
            val params: MutableMap<String, String> = mutableMapOf(
                "page" to p[1]
            )
            if (p[0].isNotEmpty()) {
                params["keyword"] = p[0]
                params["tag"] = p[0]
            }
            NetWork.postLangIdToken("/community/search/user", params, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(CommunitySearchUserResponse::class.java)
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

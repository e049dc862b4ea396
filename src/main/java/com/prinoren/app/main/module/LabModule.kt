/*
 * Loads one page of an app list by POST and passes only successful LabResponse results to the
 * listener, sending failures to onError. The activity is held weakly, so nothing is sent once it
 * is gone.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.prinoren.app.https.Http
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.LabResponse
import java.lang.ref.WeakReference

class LabModule(activity : Activity) {

    private var activity = WeakReference(activity)
    // 获取应用列表

    fun getAppList(
        listener: OnBaseDataListener<LabResponse>,
        state: RequestState,
        vararg param: String
    ) {
        // param[0] is pageSize and param[1] is pageNo. With fewer than two values this throws
        // before any activity check.
        val map = mapOf(
            "pageSize" to param[0],
            "pageNo" to param[1],
        )
        activity.get()?.let {
            NetWork.postLangIdToken(Http.OAUTH_APP_LIST,map,it,object : OnBaseDataListener<String>{
                override fun onNewData(data: String) {
                    // Parsing here uses GsonUtils directly rather than the toObject extension used
                    // by the other modules.
                    val result = GsonUtils.fromJson(data, LabResponse::class.java)
                    if (result.success) {
                        listener.onNewData(result)
                    } else {
                        listener.onError(result.msg?:"")
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }

    }
}

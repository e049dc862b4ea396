package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.AppVersionResponse
import java.lang.ref.WeakReference

class VersionModule(activity: Activity) {
    private val activity = WeakReference(activity)

    fun getAppVersion(
        listener: OnBaseDataListener<AppVersionResponse>, state: RequestState, vararg param: String
    ) {
        val map = mapOf("type" to param[0], "version" to param[1])
        activity.get()?.let {
            NetWork.postLangIdToken("/app/checkVersion", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    try {
                        listener.onNewData(data.toObject(AppVersionResponse::class.java))
                    } catch (e: Exception) {
                        listener.onError("")
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}

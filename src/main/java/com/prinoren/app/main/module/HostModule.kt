/*
 * Downloads the host list from Http.HOST_LIST through NetWork.getLang and decodes the reply with
 * Gson directly as a JSON array of Host. Unlike the other modules, no success flag or msg is read
 * from the reply. The parsed list goes to onNewData, while parse errors and transport error codes
 * both end in onError.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.prinoren.app.https.Http
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.Host
import java.lang.ref.WeakReference

class HostModule(activity: Activity) {

    private val activity = WeakReference(activity)

    /**
     * 获取Host列表
     * @param listener 请求回调
     * @param state 请求状态
     * return Host列表
     */
    fun getHost(
        listener: OnBaseDataListener<List<Host>>,
        state: RequestState,
    ) {
        activity.get()?.let {
            NetWork.getLang(
                Http.HOST_LIST,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        try {
                            // The anonymous TypeToken subclass keeps the List<Host> element type
                            // at runtime, which a plain class literal cannot express, so Gson
                            // builds Host objects rather than generic maps. An empty JSON array
                            // yields an empty list.
                            val response: List<Host> = GsonUtils.fromJson(
                                data,
                                object : TypeToken<List<Host>>() {}.type
                            )
                            // Reached only when parsing succeeds; on a parse failure the listener
                            // gets onError instead.
                            listener.onNewData(response)
                        } catch (e: Exception) {
                            // parse failures are reported through onError
                            listener.onError(e.toString())
                        }
                    }

                    // A transport error code is forwarded as-is, so onError may receive either
                    // such a code or an exception's text.
                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state
            )
        }
    }

}

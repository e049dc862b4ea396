/*
 * Loads the home page data by posting to /indexPage via NetWork.postLangIdToken and converting the
 * string reply into IndexPageBean. A successful bean goes to the caller's onNewData. A false flag,
 * a parse failure or a transport error code is reported through onError.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.R
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.IndexPageBean
import java.lang.ref.WeakReference

class IndexModule(activity: Activity) {

    private val activity = WeakReference(activity)

    /**
     * 获取首页相关数据
     * @param listener 请求监听
     * return 首页相关数据
     */
    fun getIndexData(
        listener: OnBaseDataListener<IndexPageBean>,
        state: RequestState
    ) {
        activity.get()?.let {
            NetWork.postLangIdToken(
                "/indexPage",
                emptyMap(),
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        // Any exception here is caught and reported as the unknown_error string
                        // from the activity's resources. That includes a parse failure or one
                        // thrown by the listener's own onNewData.
                        try {
                            val toObject = data.toObject(IndexPageBean::class.java)
                            // This bean exposes isSuccess rather than success; when it is false,
                            // msg goes to onError, or an empty string if msg is null.
                            if (toObject.isSuccess) listener.onNewData(toObject)
                            else listener.onError(toObject.msg ?: "")
                        } catch (e: Exception) {
                            val unknownError = it.getString(R.string.unknown_error)
                            listener.onError(unknownError)
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state,
                false
            )
        }
    }

}

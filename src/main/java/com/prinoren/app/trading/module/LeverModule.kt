/*
 * Sets the leverage for a contract symbol by POST, with symbol and leverage carried in the query
 * string and an empty body. The reply is converted to BaseResponse and passed on without checking
 * its success flag, so callers must inspect it themselves.
 */
package com.prinoren.app.trading.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class LeverModule(activity: Activity) {
    private val activity = WeakReference<Activity>(activity)




    /**
     * Expects p[0] as the symbol and p[1] as the leverage. With the Activity gone, nothing is sent
     * and the listener is never called.
     */
    fun changeLever(listener: OnBaseDataListener<BaseResponse>, state: RequestState, vararg p: String) {
        activity.get()?.let {
            NetWork.postLangIdToken(
                "/contract/api/fapi/v1/leverage?symbol=${p[0]}&leverage=${p[1]}",
                mapOf(),
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val bean = data.toObject(BaseResponse::class.java)
                        listener.onNewData(bean)
                    }

                    override fun onError(code: String) = listener.onError(code)
                },
                state
            )
        }
    }
}

/*
 * Fetches the leverage brackets for one contract symbol with an authenticated GET and converts the
 * reply to LeverResponse. The inner listener forwards it on success and sends its msg to onError
 * otherwise. Transport errors pass straight through.
 */
package com.prinoren.app.trading.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.LeverResponse
import java.lang.ref.WeakReference

class MaxLeverModule(activity: Activity) {
    private val activity = WeakReference<Activity>(activity)
    /**
     * Takes a single named symbol instead of positional varargs. A collected Activity means no
     * request and no callback.
     */
    fun getLever(listener: OnBaseDataListener<LeverResponse>, state: RequestState, symbol: String) {
        activity.get()?.let {
            NetWork.getLangIdToken(
                "/contract/api/fapi/v1/leverageBracket?symbol=${symbol}",
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        // Conversion is not guarded, so malformed reply text is not turned into an
                        // onError call here.
                        val bean = data.toObject(LeverResponse::class.java)
                        when (bean.success) {
                            true -> listener.onNewData(bean)
                            false -> listener.onError(bean.msg)
                        }
                    }

                    override fun onError(code: String) = listener.onError(code)
                },
                state
            )
        }
    }
}

/*
 * Fetches the user's property-change data with a body-less NetWork.getLangIdToken call and decodes
 * the reply into an AssetAnalysisResponse. It reports through onNewData when success is true, or
 * through onError with msg, a null msg becoming an empty string.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.AssetAnalysisResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class AssetAnalysisModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getAnalysisAsset(
        listener: OnBaseDataListener<AssetAnalysisResponse>,
        state: RequestState,
    ) {
        val myActivity = activity.get()
        // let runs only for a live activity; if it has been collected, no request is made and the
        // listener is never called.
        myActivity?.let {
            NetWork.getLangIdToken(
                "/userCoin/selectPropertyChange",
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val analysis = data.toObject(AssetAnalysisResponse::class.java)
                        if (analysis.success) {
                            listener.onNewData(analysis)
                        } else {
                            listener.onError(analysis.msg ?: "")
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                }, state
            )
        }
    }
}

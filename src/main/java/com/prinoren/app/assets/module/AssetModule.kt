/*
 * Loads the asset list. getAsset posts a type and an account value through NetWork.postLangIdToken
 * and decodes the reply into an AssetResponse. It calls onNewData when success is true, otherwise
 * onError with msg, or an empty string when msg is null.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.AssetResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class AssetModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getAsset(
        listener: OnBaseDataListener<AssetResponse>,
        state: RequestState,
        vararg p: String,
    ) {
        val myActivity = activity.get()
        if (myActivity != null) {
            NetWork.postLangIdToken("/userCoin/propertyListV2",
                mapOf("type" to p[0], "account" to p[1]),
                myActivity,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = data.toObject(AssetResponse::class.java)
                        if (response.success) {
                            listener.onNewData(response)
                        } else {
                            listener.onError(response.msg ?: "")
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                }, state)
        }
    }
}

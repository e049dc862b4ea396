/*
 * Fetches the user's real-name verification result by posting an empty map to the identity
 * endpoint. The reply is parsed into IdentityResponse. A successful one reaches onNewData; an
 * unsuccessful one goes to onError with the server message, or an empty string when that message
 * is null.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.account.entity.IdentityResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

/**
 * 认证信息获取
 */
class IdentityModule(activity: Activity) {
    /**
     * Weak so an in-flight request does not hold a closed activity in memory.
     */
    private val activity: WeakReference<Activity>

    init {
        this.activity = WeakReference(activity)
    }

    /**
     * 实名认证
     */
    fun getIdentityData(
        listener: OnBaseDataListener<IdentityResponse>,
        state: RequestState,
    ) {
        // A collected activity means no request is sent and neither listener callback ever fires.
        activity.get()?.let {
            NetWork.postLangIdToken(
                "/user/identityResult", hashMapOf(),
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val bean = data.toObject(IdentityResponse::class.java)
                        if (bean.success)
                            listener.onNewData(bean)
                        else
                            listener.onError(bean.msg ?: "")

                    }

                    override fun onError(error: String) {
                        listener.onError(error)
                    }
                },
                state
            )
        }
    }
}

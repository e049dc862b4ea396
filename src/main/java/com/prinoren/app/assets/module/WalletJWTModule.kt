/*
 * Fetches a wallet JWT for a weakly held Activity, parses the reply and hands it to the caller's
 * listener.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.WalletJWTResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class WalletJWTModule(activity: Activity) {
    private val activity = WeakReference(activity)

    fun getWalletJWT(listener: OnBaseDataListener<WalletJWTResponse>, state: RequestState) {
        // If the Activity has been collected, no request is sent and the listener hears nothing.
        activity.get()?.let {
            val url = "/wallet/getJwt"
            NetWork.getLangIdToken(url, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    data.toObject(WalletJWTResponse::class.java).apply {
                        // Only a successful response reaches onNewData; otherwise its msg goes to
                        // onError, so the caller gets exactly one callback per reply.
                        if (this.success) {
                            listener.onNewData(this)
                        } else {
                            listener.onError(this.msg)
                        }
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }

    }
}

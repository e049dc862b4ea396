/*
 * Loads the wallet token list for a weakly held Activity: the reply string from NetWork is parsed
 * into WalletTokenResponse and routed to the caller's listener by its success flag.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.WalletTokenResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class WalletTokenModule(activity: Activity) {
    private val activity = WeakReference(activity)

    fun getWalletDefaultToken(
        listener: OnBaseDataListener<WalletTokenResponse>, state: RequestState
    ) {
        // Nothing is sent, and no callback fires, when the Activity is already gone.
        activity.get()?.let {
            val url = "/wallet/getTokens"
            NetWork.getLangIdToken(url, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    data.toObject(WalletTokenResponse::class.java).apply {
                        if (this.success) {
                            listener.onNewData(this)
                        } else {
                            // Server-side failures arrive as onError with msg, the same channel as
                            // transport error codes from NetWork.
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

/*
 * Fetches account-transfer index data and submits transfers for a weakly held Activity. Each
 * method sends a path through NetWork with the Activity and the caller's RequestState, parses the
 * returned string into a response object and hands it to the caller's listener; transport error
 * codes pass through unchanged.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.TransferIndexResponse
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class TransferModule(activity: Activity) {
    /**
     * Weak so a pending request does not keep the Activity alive; once it is collected, the
     * methods do nothing and never call the listener.
     */
    private val activity = WeakReference(activity)

    fun getTransferIndex(listener: OnBaseDataListener<TransferIndexResponse>, state: RequestState) {
        activity.get()?.let {
            val url = "/userCoin/getAccountTransferIndex"
            NetWork.getLangIdToken(url, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    data.toObject(TransferIndexResponse::class.java).apply {
                        // A response whose success flag is false is reported through onError with
                        // its msg.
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

    /**
     * p is positional: fromType, toType, qty, coinName; fewer than four values throws before any
     * request is made.
     */
    fun transfer(listener: OnBaseDataListener<BaseResponse>, state: RequestState, vararg p: String) {
        activity.get()?.let {
            val url = "/userCoin/accountTransfer"
            val map = mapOf(
                "fromType" to p[0],
                "toType" to p[1],
                "qty" to p[2],
                "coinName" to p[3],
            )
            NetWork.postLangIdToken(url, map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // There is no success check here, so failed responses also reach onNewData.
                    data.toObject(BaseResponse::class.java).apply {
                        listener.onNewData(this)
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }
    }
}

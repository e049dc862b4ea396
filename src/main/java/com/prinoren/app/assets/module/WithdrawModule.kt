/*
 * Submits a cryptocurrency withdrawal together with its password and verification codes for a
 * weakly held Activity, then reports the parsed result to the caller's listener.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.WithdrawResult
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

/**
 * 数字货币提现Module
 */
class WithdrawModule(activity: Activity) {
    private val activity = WeakReference(activity)

    /**
     * p must hold, in order, address, qty, coinId, transactionPassword, emailCode, smsCode and
     * googleCode; fewer than seven values throws an index exception before anything is sent.
     */
    fun withdraw(listener: OnBaseDataListener<WithdrawResult>, state: RequestState, vararg p: String) {
        // No request is made without a live Activity.
        activity.get()?.let {
            val url = "/userCoin/withdrawalCheckPassword"
            val map = mapOf(
                "address" to p[0],
                "qty" to p[1],
                "coinId" to p[2],
                "transactionPassword" to p[3],
                "emailCode" to p[4],
                "smsCode" to p[5],
                "googleCode" to p[6],
            )
            NetWork.postLangIdToken(url, map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    data.toObject(WithdrawResult::class.java).apply {
                        if (this.success) {
                            listener.onNewData(this)
                        } else {
                            // msg may be null here, so it becomes an empty string; callers should
                            // allow an empty error text.
                            listener.onError(this.msg ?: "")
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

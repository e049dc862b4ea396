/*
 * Sets the transaction password by posting one value as both password and repeat through
 * NetWork.postLangIdToken, returning the parsed BaseResponse. Nothing is sent if the weakly held
 * Activity has been collected.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class SetPasswordModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun setTransactionPassword(listener: OnBaseDataListener<BaseResponse>, state: RequestState, password: String) {
        // The same string fills both fields, so the repeat always matches.
        val map = hashMapOf(
                "transactionPassword" to password,
                "repeatPassword" to password
        )
        activity.get()?.run {
            NetWork.postLangIdToken("/user/setTransactionPassword", map, this, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // The reply is passed on without checking success; the caller reads that flag.
                    listener.onNewData(data.toObject(BaseResponse::class.java))
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }

    }
}

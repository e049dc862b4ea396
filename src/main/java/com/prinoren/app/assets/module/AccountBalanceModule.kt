/*
 * Fetches the balance for one account type and coin. getBalance posts both values through
 * NetWork.postLangIdToken, decodes the string reply into a BalanceResponse, and calls onNewData
 * only when success is true, otherwise onError with msg. When the weakly held activity is gone,
 * nothing is sent and the listener is never called.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.BalanceResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class AccountBalanceModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getBalance(
        listener: OnBaseDataListener<BalanceResponse>,
        state: RequestState,
        vararg p: String,
    ) {

        val myActivity = activity.get()
        if (myActivity != null) {
            // p must hold the account type, then the coin name; because indexing happens after the
            // activity check, fewer than two values throws ArrayIndexOutOfBoundsException only for
            // a live activity.
            NetWork.postLangIdToken(
                "/userCoin/getBalanceByAccountType", mapOf(
                    "accountType" to p[0], "coinName" to p[1]
                ), myActivity, object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val balance = data.toObject(BalanceResponse::class.java)
                        if (balance.success) {
                            listener.onNewData(balance)
                        } else {
                            listener.onError(balance.msg)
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

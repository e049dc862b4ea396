/*
 * Asks the server to change the contract rebate rate for one record. The module holds the Activity
 * only weakly, builds a two-field body from the varargs and posts it with the language and token
 * variant of NetWork. The String reply is parsed into a BaseResponse, and the caller gets it back
 * only when its success flag is set; otherwise the caller's onError is called.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class ContractRebateRateModule(activity: Activity) {
    /**
     * The reference is weak, so the module does not keep the Activity alive; once it is collected,
     * changeRebateRate sends nothing and never calls the listener.
     */
    private val activity = WeakReference<Activity>(activity)

    fun changeRebateRate(
            listener: OnBaseDataListener<BaseResponse>,
            state: RequestState,
            vararg p: String
    ) {
        activity.get()?.let {
            // p[0] is the id and p[1] the new rate; fewer than two arguments throws
            // ArrayIndexOutOfBoundsException.
            val map = mapOf(
                    "id" to p[0],
                    "referralRate" to p[1]
            )
            NetWork.postLangIdToken("/invite/updateContractFeeRate", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val entity = toObject(data, BaseResponse::class.java)
                    if (entity.success)
                        listener.onNewData(entity)
                    else listener.onError(entity.msg ?: "")
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}

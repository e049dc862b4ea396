/*
 * Fetches the contract rebate counts with NetWork.getLangIdToken. It hands the parsed
 * ContractRebateResponse to the listener.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.account.entity.ContractRebateResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class ContractRebateModule(activity: Activity) {

    private val activity = WeakReference(activity)

    fun getContractRebate(listener: OnBaseDataListener<ContractRebateResponse>, state: RequestState) {
        // If the Activity has been garbage collected, nothing is requested and the listener gets
        // no callback.
        activity.get()?.let {
            NetWork.getLangIdToken("/invite/getDefaultAndFeeRewardCount/contract", it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = data.toObject<ContractRebateResponse>()
                        // A reply whose success flag is false is reported as an error carrying the
                        // server's msg, so onNewData only sees successful responses.
                        if (response.success) listener.onNewData(response) else listener.onError(response.msg)
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                }, state)
        }
    }
}

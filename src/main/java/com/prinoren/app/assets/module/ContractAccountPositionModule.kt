/*
 * Fetches contract account data by GET through NetWork and parses the reply into
 * ContractAccountResponse. It passes the response to the listener when success is true, or its msg
 * to onError when it is not.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.ContractAccountResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class ContractAccountPositionModule(activity: Activity){

    /**
     * Held weakly; after the activity is collected, getContractAccountData does nothing, so
     * callers get no callback in that case.
     */
    private val activity = WeakReference(activity)

    fun getContractAccountData(listener: OnBaseDataListener<ContractAccountResponse>, state: RequestState){
        activity.get()?.let {
            NetWork.getLangIdToken("/contract/api/fapi/v2/account", it, object : OnBaseDataListener<String>{
                override fun onNewData(data: String) {
                    data.toObject(ContractAccountResponse::class.java).let {
                        if (it.success){
                            listener.onNewData(it)
                        }else{
                            listener.onError(it.msg)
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

/*
 * Loads the contract account property list with a GET through NetWork and converts the string
 * reply to ContractConvertResponse. Replies flagged unsuccessful go to onError with their msg, and
 * transport error codes are forwarded as they arrive, so onNewData only sees successful responses.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.ContractConvertResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class ContractAccountModule(activity: Activity){

    /**
     * When the activity has been collected, getContractAccount returns without requesting
     * anything.
     */
    private val activity = WeakReference(activity)

    fun getContractAccount(listener: OnBaseDataListener<ContractConvertResponse>, state: RequestState){
        activity.get()?.let {
            NetWork.getLangIdToken("/userCoin/usdtContractPropertyList", it, object : OnBaseDataListener<String>{
                override fun onNewData(data: String) {
                    data.toObject(ContractConvertResponse::class.java).let {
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

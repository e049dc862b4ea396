/*
 * Fetches contract position risk data by GET through NetWork and parses the string reply into
 * ContractPositionResponse. Its success flag decides whether the response goes to onNewData or its
 * msg to onError, and transport error codes are forwarded unchanged.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.ContractPositionResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class ContractPositionModule(activity: Activity){

    /**
     * If the activity has been collected when getContractPosition runs, no request is sent and the
     * listener is never called.
     */
    private val activity = WeakReference(activity)

    fun getContractPosition(listener: OnBaseDataListener<ContractPositionResponse>, state: RequestState){
        activity.get()?.let {
            NetWork.getLangIdToken("/contract/api/fapi/v2/positionRisk", it, object : OnBaseDataListener<String>{
                override fun onNewData(data: String) {
                    data.toObject(ContractPositionResponse::class.java).let {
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

/*
 * Fetches contract status data by GET through NetWork and turns the string reply into
 * ContractAssetResponse. A successful reply reaches onNewData, an unsuccessful one sends its msg
 * to onError, and transport error codes pass straight through.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.ContractAssetResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class ContractListModule(activity: Activity){

    /**
     * Not kept alive by this module; a collected activity makes getContractAsset a no-op with no
     * callback.
     */
    private val activity = WeakReference(activity)

    fun getContractAsset(listener: OnBaseDataListener<ContractAssetResponse>, state: RequestState){
        activity.get()?.let {
            NetWork.getLangIdToken("/contract/getContractStatus", it, object : OnBaseDataListener<String>{
                override fun onNewData(data: String) {
                    data.toObject(ContractAssetResponse::class.java).let {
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

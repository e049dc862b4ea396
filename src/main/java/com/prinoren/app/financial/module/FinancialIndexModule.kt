/*
 * Loads the product list from /quantization/list with no parameters and delivers it as a
 * FinancialProductResponse. getFinancialIndex reads the Activity from a weak reference and does
 * nothing if it has been collected. Otherwise it forwards the parsed reply or the error string to
 * the listener.
 */
package com.prinoren.app.financial.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.financial.response.FinancialProductResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class FinancialIndexModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getFinancialIndex(listener: OnBaseDataListener<FinancialProductResponse>, state: RequestState) {
        val act = activity.get()
        if(act != null){
            NetWork.getLang("/quantization/list", act, object : OnBaseDataListener<String>{
                override fun onNewData(data: String) {
                    val bean = data.toObject(FinancialProductResponse::class.java)
                    // Only a successful reply reaches onNewData. Otherwise msg goes to onError,
                    // a null msg as empty.
                    if(bean.success){
                        listener.onNewData(bean)
                    }else{
                        listener.onError(bean.msg ?: "")
                    }
                }

                override fun onError(code: String) {
                    // Transport failures reach the caller as the raw code, through the same
                    // onError as server messages, so the listener cannot tell the two apart.
                    listener.onError(code)
                }

            }, state)
        }
    }

}

/*
 * Fetches the reward list for one order and hands it to a typed listener. getFinanceReward puts
 * the order id into the path and sends it through NetWork.getLangIdToken with the caller's state.
 * It then parses the string reply into FinanceRewardResponse and forwards it only when success is
 * set. Transport errors pass through as their code.
 */
package com.prinoren.app.financial.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.financial.view.FinanceRewardResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class FinanceRewardModule(activity: Activity) {
    /**
     * Held weakly so a pending module does not keep the Activity alive. Once the Activity is
     * collected, get() returns null.
     */
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getFinanceReward(
            listener: OnBaseDataListener<FinanceRewardResponse>,
            state: RequestState,
            id: String
    ) {
        val act = activity.get()
        // With no Activity the request is never sent, and neither listener callback fires.
        if(act != null){
            NetWork.getLangIdToken("/quantization/getRewardListByOrderId/$id", act, object :
                OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val bean = data.toObject(FinanceRewardResponse::class.java)
                    if(bean.success){
                        listener.onNewData(bean)
                    }else{
                        // A failed reply reaches onError as bean.msg, a null msg as empty.
                        listener.onError(bean.msg ?: "")
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }

    }
}

/*
 * Fetches weekly rate data for one reward and delivers it as an IncomeDetailResponse.
 * getIncomeData puts the reward id into the path and sends it with getLangIdToken and the caller's
 * state. A parsed reply is forwarded only when success is set. If the Activity has been collected,
 * no request is sent and no callback fires.
 */
package com.prinoren.app.financial.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.financial.response.IncomeDetailResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class IncomeModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getIncomeData(
            listener: OnBaseDataListener<IncomeDetailResponse>,
            state: RequestState,
            id: String
    ) {
        val act = activity.get()
        if(act != null){
            // For example, id 15 requests /quantization/getWeekRateByRewardId/15; the id is not
            // otherwise checked.
            NetWork.getLangIdToken("/quantization/getWeekRateByRewardId/$id", act, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val bean = data.toObject(IncomeDetailResponse::class.java)
                    if(bean.success){
                        listener.onNewData(bean)
                    }else{
                        // On a failed reply, msg goes to onError, a null msg as empty.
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

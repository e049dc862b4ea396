/*
 * Requests the lottery reward with a parameterless GET and parses the reply as a
 * LotteryRewardResponse. Successful results go to onNewData, while a failure sends its message, or
 * an empty string, to onError. Nothing is sent once the weakly held activity has been collected.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.LotteryRewardResponse
import java.lang.ref.WeakReference

class LuckyDrawModule(activity: Activity) {

    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getLotteryReward(
        listener: OnBaseDataListener<LotteryRewardResponse>,
        state: RequestState
    ) {

        activity.get()?.let {


            // Unlike getIntegralIndex, the path is fixed here rather than supplied by the caller.
            NetWork.getLangIdToken("/lottery/getReward", it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val result = data.toObject(LotteryRewardResponse::class.java)
                    if (result.success) {
                        listener.onNewData(result)
                    } else {
                        // A failed response's null msg reaches onError as empty.
                        listener.onError(result.msg ?: "")
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            },state)

        }
    }

}

/*
 * Loads one page of lottery history, either points or rewards, by posting pageNo and pageSize
 * through NetWork.postLangIdToken. The reply is parsed into RewardRecordResponse, and the listener
 * gets the parsed object on success. Network error codes are passed on unchanged.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.RewardRecordResponse
import java.lang.ref.WeakReference

class DrawRewardModule(activity: Activity) {

    private val activity = WeakReference<Activity>(activity)

    /**
     * p is positional: p[0] is the page number, p[1] the page size and p[2] the record type. Fewer
     * than three values throws ArrayIndexOutOfBoundsException before any request, when the
     * Activity is still alive.
     */
    fun getDrawReward(listener: OnBaseDataListener<RewardRecordResponse>, state: RequestState, vararg p: String) {
        activity.get()?.let { activity ->
            val param = mapOf("pageNo" to p[0], "pageSize" to p[1])
            // Only the exact value record_type_point selects point history; any other value
            // selects reward history.
            val url = if (p[2] == "record_type_point") "/lottery/getPointHistory" else "/lottery/getRewardHistory"

            NetWork.postLangIdToken(url, param, activity, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val response = data.toObject(RewardRecordResponse::class.java)
                    if (response.success) {
                        listener.onNewData(response)
                    } else {
                        // On failure msg goes to onError, a null msg as empty.
                        listener.onError(response.msg ?: "")
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}

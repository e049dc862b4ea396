/*
 * Retrieves a page of deposit and withdrawal records for one coin and returns them as a
 * RecordResponse through the caller's listener. Server failures and network errors both arrive at
 * onError.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.RecordResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class SingleRecordModule(activity: Activity) {
    private val activity = WeakReference(activity)

    fun getWithDrawAndDepositRecord(
        listener: OnBaseDataListener<RecordResponse>,
        state: RequestState,
        vararg param: String
    ) {
        // The map is built before the activity check, so param must hold coinId, pageIndex and
        // pageSize even when the activity is gone. A shorter param throws.
        val map = hashMapOf("coinId" to param[0], "pageIndex" to param[1], "pageSize" to param[2])
        activity.get()?.let {
            NetWork.postLangIdToken(
                "/property/rechargeAndWithdrawList",
                map,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val record = data.toObject(RecordResponse::class.java)
                        if (record.success) {
                            listener.onNewData(record)
                        } else {
                            // msg may be null here, so an empty string is sent in its place.
                            listener.onError(record.msg ?: "")
                        }
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }

                },
                state
            )
        }
    }
}

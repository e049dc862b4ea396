/*
 * Fetches a page of payment history, optionally filtered by type, and delivers it as a
 * PayRecordResponse. A reply whose success flag is false is reported through onError with the
 * server's msg. Network errors are passed through unchanged.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.PayRecordResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class PayRecordModule(activity: Activity) {
    private val activity = WeakReference(activity)

    fun getPayRecord(listener: OnBaseDataListener<PayRecordResponse>, state: RequestState, vararg p: String) {
        activity.get()?.let {
            // p[0] is pageSize and p[1] is pageNum, and p[2] must exist even when it is empty.
            val map = mutableMapOf("pageSize" to p[0], "pageNum" to p[1])
            // An empty type leaves the filter out of the request: for example, p = "20", "1", ""
            // sends only pageSize and pageNum.
            if (p[2].isNotEmpty()) {
                map["type"] = p[2]
            }
            NetWork.postLangIdToken("/yibiPay/selectHistory", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val record = data.toObject(PayRecordResponse::class.java)
                    if (record.success) {
                        listener.onNewData(record)
                    } else {
                        listener.onError(record.msg)
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }
    }
}

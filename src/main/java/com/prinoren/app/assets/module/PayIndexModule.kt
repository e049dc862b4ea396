/*
 * Loads the payment index data and its history list, each through NetWork.postLangIdToken with a
 * string reply that is parsed into a response type. getPayIndex forwards both server and network
 * failures to the listener. getIndexRecord drops them silently, so its listener only ever receives
 * successful records.
 */
package com.prinoren.app.assets.module

import android.app.Activity
import com.prinoren.app.assets.entity.PayIndexRecordResponse
import com.prinoren.app.assets.entity.PayIndexResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class PayIndexModule(activity: Activity) {
    private val activity = WeakReference(activity)

    fun getPayIndex(listener: OnBaseDataListener<PayIndexResponse>, state: RequestState, vararg p: String) {
        activity.get()?.let {
            // p is read as pageSize first and pageNum second, so callers must pass them in that
            // order.
            val map = mapOf("pageSize" to p[0], "pageNum" to p[1])
            NetWork.postLangIdToken("/yibiPay/indexV1", map, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val payIndex = data.toObject(PayIndexResponse::class.java)
                    if (payIndex.success) {
                        listener.onNewData(payIndex)
                    } else {
                        listener.onError(payIndex.msg)
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }

            }, state)
        }
    }

    fun getIndexRecord(listener: OnBaseDataListener<PayIndexRecordResponse>, state: RequestState, pageSize: String) {
        activity.get()?.let {
            NetWork.postLangIdToken("/yibiPay/selectIndexHistory", mapOf("pageSize" to pageSize), it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val record = data.toObject(PayIndexRecordResponse::class.java)
                    // When success is false nothing is called, so a caller waiting on this
                    // listener gets no callback at all.
                    if (record.success) {
                        listener.onNewData(record)
                    }
                }

                override fun onError(code: String) {
                    // Errors are not passed on to the listener
                }

            }, state)
        }
    }
}

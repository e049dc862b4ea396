/*
 * Fetches one page of convert order records. getFlashRecord posts the page number and size through
 * NetWork and parses the string reply into FlashRecordResponse. It forwards that response to the
 * caller's listener only when success is true; otherwise the server msg or the transport error
 * code goes to onError.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.FlashRecordResponse
import java.lang.ref.WeakReference

class FlashRecordModule(activity: Activity) {

    private val activity = WeakReference(activity)

    /**
     * 获取闪兑记录列表
     * @param listener 请求监听
     * @param state 请求状态
     * @param p 分页数据 [pageNum,pageSize]
     * return 闪兑记录列表
     */
    fun getFlashRecord(
        listener: OnBaseDataListener<FlashRecordResponse>,
        state: RequestState,
        vararg p: String,
    ) {
        // If the weakly held activity has been collected, nothing is sent and the listener is
        // never called.
        activity.get()?.let {
            // p needs at least two values, pageNum then pageSize, both sent as strings, for
            // example "1" and "20". With fewer, an ArrayIndexOutOfBoundsException is thrown before
            // the request. Page arithmetic is left to the caller.
            val map = mapOf(
                "pageNum" to p[0],
                "pageSize" to p[1]
            )
            NetWork.postLangIdToken(
                "/convert/getFlashConvertOrderList",
                map,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val response = data.toObject(FlashRecordResponse::class.java)
                        if (response.success) {
                            listener.onNewData(response)
                        } else listener.onError(response.msg)
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                },
                state,
                false
            )
        }
    }

}

/*
 * Sends notification calls through the activity kept by BaseModule. checkNotify marks one notice
 * read and ignores the outcome entirely. getNotifyList POSTs paging and read-filter values and
 * hands the reply string to checkData from BaseModule, together with the listener. Transport
 * errors go straight to onError.
 */
package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.base.BaseModule
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.NoticeResponse

class NotifyModule(activity: Activity) : BaseModule(activity) {
    fun checkNotify(state: RequestState, id: String) {
        // Both callbacks are empty, so neither success nor error ever reaches the caller.
        NetWork.getLangIdToken("/notify/hasRead/$id", activity, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {

            }

            override fun onError(code: String) {
            }
        }, state)
    }

    fun getNotifyList(
        listener: OnBaseDataListener<NoticeResponse>,
        state: RequestState,
        vararg p: String
    ) {
        // p needs three values: pageNo, pageSize and hasReadType. Fewer values throw before the
        // request is sent.
        val map =
            mapOf(
                "pageNo" to p[0],
                "pageSize" to p[1],
                "hasReadType" to p[2]
            )
        NetWork.postLangIdToken("/notify/getNotify", map, activity, object : OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                checkData(data, NoticeResponse::class.java, listener)
            }

            override fun onError(code: String) {
                listener.onError(code)
            }
        }, state)
    }
}

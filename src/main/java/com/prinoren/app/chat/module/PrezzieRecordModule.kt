/*
 * Fetches one page of gift history from either the sent or the claimed endpoint. The raw reply
 * goes to the inherited checkData with PrezzieRecordResponse and the caller's listener, and
 * request errors are forwarded unchanged.
 */
package com.prinoren.app.chat.module

import android.app.Activity
import com.prinoren.app.base.BaseModule
import com.prinoren.app.chat.entity.PrezzieRecordResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class PrezzieRecordModule(activity: Activity) : BaseModule(activity) {

    /**
     * p must hold at least three strings: a numeric selector, a page number and a page size. A
     * non-numeric p[0] makes toInt throw before any request is sent. For example, ("1", "2", "20")
     * posts pageNum 2 and pageSize 20 to the claim history endpoint.
     */
    fun getPrezzieRecord(listener: OnBaseDataListener<PrezzieRecordResponse>, state: RequestState, vararg p: String) {

        // p[0] == 0 selects sent gifts, otherwise claimed gifts
        val address: String = if (p[0].toInt() == 0)
            "/gift/selectGiftPacketHistory"
        else
            "/gift/selectGiftPacketClaimHistory"

        val params = mapOf("pageNum" to p[1],
                "pageSize" to p[2])

        NetWork.postLangIdToken(address, params, activity, object : OnBaseDataListener<String> {

            override fun onNewData(data: String) {
                checkData(data, PrezzieRecordResponse::class.java, listener)
            }

            override fun onError(code: String) {
                listener.onError(code)
            }

        }, state)
    }

}

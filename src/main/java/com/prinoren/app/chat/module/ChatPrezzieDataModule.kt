/*
 * Wraps two gift POST requests, a paged list and a single gift's detail, which follow the same
 * pattern. Each builds a form map and sends it through NetWork using the activity supplied by
 * BaseModule. The raw JSON is then handed to checkData with the target response class. Transport
 * errors are forwarded unchanged to the caller's listener.
 */
package com.prinoren.app.chat.module

import android.app.Activity
import com.prinoren.app.base.BaseModule
import com.prinoren.app.chat.entity.ChatPrezzieResponse
import com.prinoren.app.chat.entity.PrezzieDetailResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ChatPrezzieDataModule(activity: Activity) : BaseModule(activity) {

    fun getPrezzieList(
        listener: OnBaseDataListener<ChatPrezzieResponse>,
        state: RequestState,
        vararg p: String
    ) {
        // p[0] is the page number and p[1] the page size, both sent as the strings given; fewer
        // than two entries throws before the request.
        val map = mapOf("pageNum" to p[0], "pageSize" to p[1])
        NetWork.postLangIdToken(
            "/gift/selectGiftList", map, activity, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // Decoding and success handling are delegated to BaseModule.checkData, which
                    // receives the typed listener and the class to decode into.
                    checkData(data, ChatPrezzieResponse::class.java, listener)
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state
        )

    }

    fun getPrezzieDetail(
        listener: OnBaseDataListener<PrezzieDetailResponse>,
        state: RequestState,
        giftId: String
    ) {
        // Unlike getPrezzieList, the single id arrives as a named parameter rather than through
        // varargs.
        val map = mapOf("giftId" to giftId)
        NetWork.postLangIdToken(
            "/gift/selectGiftDetail", map, activity, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    checkData(data, PrezzieDetailResponse::class.java, listener)
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state
        )

    }
}

/*
 * Posts a gift code to the check endpoint. BaseModule.checkData decodes the reply into a
 * ChatPrezzieDetailResponse for the listener, and transport errors pass straight through.
 */
package com.prinoren.app.chat.module

import android.app.Activity
import com.prinoren.app.base.BaseModule
import com.prinoren.app.chat.entity.ChatPrezzieDetailResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ChatPrezzieDetailModule(activity: Activity) : BaseModule(activity) {

    fun getChatPrezzieDetail(
        listener: OnBaseDataListener<ChatPrezzieDetailResponse>,
        state: RequestState,
        code: String
    ) {
        val map = mapOf("code" to code)
        NetWork.postLangIdToken(
            "/gift/checkGift", map, activity, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    checkData(data, ChatPrezzieDetailResponse::class.java, listener)
                }

                // This code parameter shadows the outer method's code argument; here it is the
                // error string from NetWork, not the gift code.
                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state
        )
    }
}

/*
 * Sends a gift by posting ten positional string values as named form fields.
 * BaseModule.checkBaseData then interprets the reply as a plain BaseResponse, and transport errors
 * go to listener.onError unchanged.
 */
package com.prinoren.app.chat.module

import android.app.Activity
import com.prinoren.app.base.BaseModule
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ChatPrezzieModule(activity: Activity) : BaseModule(activity) {

    fun sendPrezzie(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState,
        vararg p: String
    ) {
        // p must supply these ten values in this order, from type at index 0 to peerId at index 9;
        // fewer throws before the request, and any extras are ignored.
        val map = mapOf(
            "type" to p[0],
            "selfPlay" to p[1],
            "giftId" to p[2],
            "giftQty" to p[3],
            "giftTotalPlayer" to p[4],
            "toUserId" to p[5],
            "fromName" to p[6],
            "toName" to p[7],
            "giftComment" to p[8],
            "peerId" to p[9],
        )
        NetWork.postLangIdToken(
            "/gift/sendGift", map, activity, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // No typed payload is expected, so checkBaseData is used instead of checkData.
                    checkBaseData(data, listener)
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state
        )

    }
}

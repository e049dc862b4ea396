/*
 * Reads and changes the pinned messages of one chat peer on a single path: getPinMessage pages
 * through pins with a GET, and pinMessage posts an action on one message. Both take positional
 * string arguments and hold the activity weakly, sending nothing once it is gone. Both route a
 * parsed reply with success false to onError.
 */
package com.prinoren.app.chat.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.chat.entity.PinMessageResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.FastJsonUtils
import java.lang.ref.WeakReference

class PinMessageModule(activity: Activity) {
    private val activity: WeakReference<Activity> = WeakReference(activity)

    fun getPinMessage(
        listener: OnBaseDataListener<PinMessageResponse>,
        state: RequestState,
        vararg p: String
    ) {
        activity.get()?.let {
            // Expects peerId, page size and last pin id. The map is mutable so that lastPinId can
            // be added only when it is non-empty; for example ("7", "20", "") sends just peerId
            // and size. The map is passed after state rather than built into the path.
            val json = mutableMapOf(
                "peerId" to p[0],
                "size" to p[1],
            )
            if (p[2].isNotEmpty()) {
                json["lastPinId"] = p[2]
            }
            NetWork.getLangIdToken("/chat/message/pin", it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // This reply is parsed with FastJsonUtils.getJsonToBean rather than with the
                    // toObject extension used elsewhere.
                    val dataBean = FastJsonUtils.getJsonToBean(data, PinMessageResponse::class.java)
                    if (dataBean.success) {
                        listener.onNewData(dataBean)
                    } else {
                        listener.onError(dataBean.message)
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state, json)

        }
    }

    fun pinMessage(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState,
        vararg p: String
    ) {
        activity.get()?.let {
            val json = mapOf(
                "peerId" to p[0],
                "messageId" to p[1],
                "action" to p[2],
            )
            NetWork.postLangIdToken("/chat/message/pin", json, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val dataBean = data.toObject(BaseResponse::class.java)
                    if (dataBean.success) {
                        listener.onNewData(dataBean)
                    } else {
                        // BaseResponse exposes a nullable msg, so a missing message is delivered
                        // as an empty string.
                        listener.onError(dataBean.msg ?: "")
                    }
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)

        }
    }
}

/*
 * Handles opened push notifications by parsing their extras JSON into NotifyParam, then handing a
 * type, a data string and a time to OpenPageUtil before calling open. Extras that wrap the payload
 * in a nested "data" string take one generic path that keeps the payload's time. Flat extras are
 * routed only for types 1 to 4, each with time -1.
 */
package com.prinoren.app.utils

import android.content.Context
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.prinoren.app.ext.toObject
import org.json.JSONObject

class PushReceive : JPushMessageReceiver() {

    /**
     * time is read only on the nested "data" path; the flat path always passes -1 instead.
     */
    class NotifyParam(
        val type: Int,
        val url: String?,
        val notice_id: String?,
        val notice_type: Int,
        val release_time: String?,
        val id: String?,
        val peerId: String?,
        val time: Long,
    )

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        super.onNotifyMessageOpened(context, message)
        // The !! throws if the extras are null; an empty string skips all handling.
        val data = message.notificationExtras!!
        if (data.isNotEmpty()) {
            // Extras carrying a "data" key hold the real payload as a JSON string inside that key.
            if (JSONObject(data).has("data")) {
                val json = JSONObject(data).getString("data")!!
                val param = json.toObject(NotifyParam::class.java)
                OpenPageUtil.setType(param.type)
                // Types 2000 and 2011 pass peerId and every other type passes id, with null turned
                // into an empty string; for example, type 2011 with peerId "p1" sets the data
                // "p1".
                OpenPageUtil.setData(
                    when (param.type) {
                        2000, 2011 -> param.peerId
                        else -> param.id
                    } ?: ""
                )
                OpenPageUtil.setTime(param.time)
                OpenPageUtil.open()
            } else {
                val param = data.toObject(NotifyParam::class.java)
                // Types outside 1 to 4 match no branch, so nothing is opened.
                when (param.type) {
                    1 -> { //跳转网页通知
                        OpenPageUtil.setType(1)
                        OpenPageUtil.setData(param.url ?: "")
                        OpenPageUtil.setTime(-1)
                        OpenPageUtil.open()
                    }
                    2 -> { //系统通知
                        // System notices pass no data string, only the type and time.
                        OpenPageUtil.setType(2)
                        OpenPageUtil.setTime(-1)
                        OpenPageUtil.open()
                    }
                    3 -> { //跳转H5页面通知
                        OpenPageUtil.setType(3)
                        OpenPageUtil.setData(param.url ?: "")
                        OpenPageUtil.setTime(-1)
                        OpenPageUtil.open()
                    }
                    4 -> { //资讯
                        OpenPageUtil.setType(4)
                        // Article fields are sent as one JSON object, with show_fork always false.
                        OpenPageUtil.setData(JSONObject().put("article_id", param.notice_id)
                            .put("notice_type", param.notice_type).put("release_time", param.release_time)
                            .put("show_fork", false).toString())
                        OpenPageUtil.setTime(-1)
                        OpenPageUtil.open()
                    }
                }
            }
        }
    }

}

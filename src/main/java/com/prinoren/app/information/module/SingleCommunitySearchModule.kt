package com.prinoren.app.information.module

import android.app.Activity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.CommunitySearchContactResponse
import com.prinoren.app.information.response.CommunitySearchGroupResponse
import com.prinoren.app.information.response.CommunitySearchRecordResponse
import org.json.JSONObject
import java.lang.ref.WeakReference

class SingleCommunitySearchModule(activity: Activity) {
    private val activity = WeakReference(activity)

    /**
     * searchType:1-查询私信，2-查询群聊及成员，其他-查询聊天记录
     * keyword: 搜索关键词
     * size: 显示的数量
     */

    fun singleCommunitySearch(listener: OnBaseDataListener<Any>, state: RequestState, vararg p: String) {
        activity.get()?.let {
            val type = p[0].toInt()
            val url = when (type) {
                1 -> "/chat/contact/search/privateChat"
                2 -> "/chat/contact/search/groupChatAndMember"
                else -> "/chat/contact/search/chatMessage"
            }
            val params: Map<String, String> = mapOf(
                "keyword" to p[1],
                "size" to p[2]
            )
            NetWork.postLangIdToken(url, params, it, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val jsonObject = JSONObject(data)
                    if (jsonObject.getBoolean("success")) {
                        val type = p[0].toInt()
                        val response = when (type) {
                            1 -> {
                                data.toObject(CommunitySearchContactResponse::class.java)
                            }
                            2 -> {
                                data.toObject(CommunitySearchGroupResponse::class.java)
                            }
                            else -> {
                                data.toObject(CommunitySearchRecordResponse::class.java)
                            }
                        }
                        listener.onNewData(response)
                    } else {
                        listener.onError(jsonObject.getString("message"))
                    }

                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}

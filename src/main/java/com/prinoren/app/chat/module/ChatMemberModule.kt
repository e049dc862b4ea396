/*
 * Fetches a page of group members by GET, building the query string by hand and decoding the reply
 * into a ChatMemberResponse. The Activity is held weakly and nothing is sent once it is gone. A
 * false success flag becomes onError with the server message.
 */
package com.prinoren.app.chat.module

import android.app.Activity
import android.net.Uri
import com.prinoren.app.chat.entity.ChatMemberResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class ChatMemberModule(activity: Activity) {

    private val activity = WeakReference(activity)

    fun getChatMember(
        listener: OnBaseDataListener<ChatMemberResponse>,
        state: RequestState,
        vararg p: String
    ) {
        val activity = activity.get()
        if (activity != null) {
            // p needs five entries: roomId, size, isAdmin, search keyword and lastId; an empty
            // optional entry leaves its parameter out of the query entirely.
            val isAdmin = if (p[2].isEmpty()) "" else "&isAdmin=" + p[2]
            // Only the keyword is URI-encoded, since it is free text that may hold spaces or '&';
            // for example "a b" becomes "a%20b".
            val keyword = if (p[3].isEmpty()) "" else "&search=" + Uri.encode(p[3])
            val lastId = if (p[4].isEmpty()) "" else "&lastId=" + p[4]
            // Example: p = ["7", "20", "", "x", ""] gives
            // /chat/group/users?roomId=7&size=20&search=x&hash=, with search placed before
            // isAdmin.
            val url =
                "/chat/group/users?roomId=${p[0]}&size=${p[1]}$keyword$isAdmin$lastId&hash="
            NetWork.getLangIdToken(url, activity, object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    val bean = data.toObject(ChatMemberResponse::class.java)
                    if (bean.success) listener.onNewData(bean) else listener.onError(bean.message)
                }

                override fun onError(code: String) {
                    listener.onError(code)
                }
            }, state)
        }
    }
}

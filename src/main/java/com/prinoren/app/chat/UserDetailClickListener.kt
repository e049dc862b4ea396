package com.prinoren.app.chat

import android.view.View
import com.prinoren.app.ext.startActivity
import com.prinoren.app.information.UserDetailActivity
import kotlin.jvm.internal.Ref

class UserDetailClickListener(private val lastClick: Ref.LongRef, private val activity: PrivateChatActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val nowClick = System.currentTimeMillis()
        // Clicks within 2000 ms of the last accepted one are ignored; listeners given the same Ref
        // share this window.
        if (nowClick - lastClick.element < 2000L) {
            return
        }
        lastClick.element = nowClick
        activity.startActivity("community_user_id", activity.toUserId, UserDetailActivity::class.java)
    }
}

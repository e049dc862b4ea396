/*
 * Opens GroupExamineActivity with the group id passed under "group_room_id", at most once in any
 * 2-second window counted from the last accepted tap.
 */
package com.prinoren.app.chat

import android.view.View
import com.prinoren.app.ext.startActivity
import kotlin.jvm.internal.Ref

class GroupExamineListener(private val lastClick: Ref.LongRef, private val activity: GroupChatActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity){
            val now = System.currentTimeMillis()
            if (now - lastClick.element < 2000L) return
            lastClick.element = now
            startActivity("group_room_id", groupId, GroupExamineActivity::class.java)
        }
    }
}

/*
 * Opens GroupSetActivity with the room id, contact id, peer id and an admin flag, accepting one
 * tap per 2 seconds.
 */
package com.prinoren.app.chat

import android.view.View
import androidx.core.os.bundleOf
import com.prinoren.app.ext.startActivity
import kotlin.jvm.internal.Ref

class GroupSettingsListener(private val lastClick: Ref.LongRef, private val activity: GroupChatActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        with(activity){
           val now = System.currentTimeMillis()
            if (now - lastClick.element < 2000L) return
            lastClick.element = now
            // Any exception from reading roomData or starting the activity is swallowed, so the
            // tap does nothing but lastClick has already been updated.
            try {
                // is_group_admin is true only when is_admin equals 1.
                startActivity(GroupSetActivity::class.java, bundleOf(
                    "group_room_id" to groupId,
                    "group_contact_id" to contactId,
                    "chat_peer_id" to roomData.room.peer_id,
                    "is_group_admin" to (roomData.user.is_admin == 1)
                ))
            } catch (_: Exception) {
            }
        }
    }
}

/*
 * Bottom sheet of member actions for a group. Add opens SelectFriendActivity and delete opens
 * DeleteMemberActivity, each given the room ID and a type string, and the sheet closes after
 * either. The fields must be set before the popup is created, because onCreate reads identity and
 * peopleCount once to decide whether delete is shown.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.chat.DeleteMemberActivity
import com.prinoren.app.chat.SelectFriendActivity
import com.prinoren.app.ext.startActivity

class GroupMemberPopup(context: Context) : BottomPopupView(context) {
    /**
     * Holds one of the companion role strings and is passed on to DeleteMemberActivity as
     * "group_identity".
     */
    var identity = MEMBER
    var roomId: String = ""// 房间ID
    /**
     * Sent only with the add-member request, under "chat_peer_id".
     */
    var pId: String = ""
    var peopleCount = 1
    override fun getImplLayoutId(): Int = R.layout.popup_group_member

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_add).setOnClickListener {
                context.startActivity(
                    SelectFriendActivity::class.java,
                    bundleOf(
                        "group_room_id" to roomId,
                        "chat_peer_id" to pId,
                        "type" to "type_add_member"
                    )
                )
                dismiss()
        }
        findViewById<TextView>(R.id.tv_delete).run {
            // 仅多人群且非普通成员时显示删除入口
            visibility = if((peopleCount != 1) && (identity != MEMBER)) View.VISIBLE else View.GONE
            setOnClickListener {
                context.startActivity(
                    DeleteMemberActivity::class.java,
                    bundleOf(
                        "group_room_id" to roomId,
                        "group_identity" to identity,
                        "type" to "type_delete_member"
                    )
                )
                dismiss()
            }
        }
    }

    companion object{
        const val MASTER="master"
        const val ADMIN="admin"
        const val MEMBER="member"
    }
}

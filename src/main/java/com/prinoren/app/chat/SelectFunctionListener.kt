/*
 * Handles the server reply about the group call, read as JSON with success, data and message
 * fields. With no data there is no running call, so a popup lets the user pick a media type and
 * opens CallMemberActivity. If data holds a live_room_id, a call exists, so its id and media type
 * are stored on the activity and a confirm popup offers to join through TUICallKit. Failures show
 * the server message or the error code.
 */
package com.prinoren.app.chat

import androidx.core.os.bundleOf
import com.lxj.xpopup.XPopup
import com.tencent.qcloud.tuikit.TUICommonDefine
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit
import com.prinoren.app.R
import com.prinoren.app.chat.custom.CallKitPopup
import com.prinoren.app.customView.CommonPopup
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.https.OnBaseDataListener
import org.json.JSONObject

class SelectFunctionListener(private val activity: GroupChatActivity): OnBaseDataListener<String> {
    override fun onNewData(data: String) {
        val jsonResult = JSONObject(data)
        if (jsonResult.getBoolean("success")){
            val jsonData = if (jsonResult.isNull("data")) null else jsonResult.getJSONObject("data")
            // JSONObject.isNull is true for both a missing and a JSON-null data field, so either
            // one counts as no active call.
            if (jsonData == null){
                XPopup.Builder(activity)
                    .asCustom(CallKitPopup(activity).apply {
                        onClick = { type->
                            activity.startActivity(CallMemberActivity::class.java, bundleOf(
                                "call_media_type" to type.name,
                                "group_room_id" to activity.groupId,
                                "chat_peer_id" to activity.roomData.room.peer_id
                            ))
                        }
                    }).show()
            }else{
                // Data that is present but lacks live_room_id is reported as a failure to create
                // the call.
                if (jsonData.isNull("live_room_id")){
                    showMessagePopup(activity.getString(R.string.create_group_call_failure))
                }else{
                    activity.callId = jsonData.getInt("live_room_id")
                    // Any type other than exactly audio, such as video, maps to Video.
                    activity.mediaType = if (jsonData.getString("type") == "audio") TUICallDefine.MediaType.Audio else TUICallDefine.MediaType.Video
                    XPopup.Builder(activity)
                        .asCustom(CommonPopup(activity).apply {
                            setContent(activity.getString(R.string.check_group_call_join))
                            setConfirmText(activity.getString(R.string.join_group_call))
                            setOnConfirmClick {type->
                                if (type == 1){
                                    // When avatarAdapter holds exactly 9 entries, the user-limit
                                    // message is shown instead of joining.
                                    if (activity.avatarAdapter.data.size == 9){
                                        showMessagePopup(activity.getString(R.string.group_call_user_limit))
                                    }else{
                                        // Joins using the callId and mediaType stored on the
                                        // activity above, with callId set as the integer room id.
                                        TUICallKit.createInstance(activity).joinInGroupCall(
                                            TUICommonDefine.RoomId().apply { intRoomId = activity.callId },
                                            activity.roomData.room.peer_id, activity.mediaType )
                                    }
                                }
                            }
                        }).show()
                }
            }
        }else{
            // On success false, the server's message is shown as is.
            showMessagePopup(jsonResult.getString("message"))
        }
    }

    /**
     * Transport or request errors show the raw code string.
     */
    override fun onError(code: String) {
        showMessagePopup(code)
    }
}

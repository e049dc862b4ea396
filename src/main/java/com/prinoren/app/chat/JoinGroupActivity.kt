/*
 * Shows a group preview for an invite code and lets the user join it. initData asks
 * JoinGroupPresenter for the group detail, and the presenter reads the code back through
 * getInviteCode. The reply arrives in getGroupDetailSuccess, which shows one panel (error, myself
 * or normal) and stores roomId, roomName and contactId. The join button calls joinGroup, and
 * joinGroupResult then opens GroupChatActivity with the room id and name that the earlier detail
 * reply stored.
 */
package com.prinoren.app.chat

import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.entity.GroupDetailResponse
import com.prinoren.app.chat.presenter.JoinGroupPresenter
import com.prinoren.app.chat.view.IJoinGroupView
import com.prinoren.app.databinding.ActivityJoinGroupBinding
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

class JoinGroupActivity : BaseBindActivity(), IJoinGroupView {

    /**
     * Values for the FROM extra; when the extra is missing, `from` falls back to "from_scan", so
     * the scan rules apply.
     */
    companion object{
        const val FROM = "from"
        //来自扫码
        const val FROM_SCAN ="from_scan"
        const val FROM_SELF="from_self"
    }
    private val bind by lazy { ActivityJoinGroupBinding.inflate(layoutInflater)}
    private val joinPresenter by lazy { JoinGroupPresenter(this) }
    //邀请码
    private val code by lazy { intent.getStringExtra("group_invite_code")?:"" }
    //来自
    private val from by lazy { intent.getStringExtra(FROM)?:"from_scan" }
    //自己的id
    private val communityId by lazy { this.getSpString("community_user_info").toObject(CommunityUserResponse.CommunityUser::class.java).id }
    //群id
    private var roomId=""
    /**
     * Only set by getGroupDetailSuccess; joinGroupResult passes it as group_name, so it stays
     * empty if a join finishes before any detail reply arrived.
     */
    private var roomName=""
    //群联系人id
    private var contactId=""

    override fun getRoot()=bind.root

    override fun getTop()=bind.top

    override fun initData() {
        joinPresenter.getGroupDetail()
    }

    override fun getInviteCode()=code

    override fun initListener() {
        bind.run {
            ivClose.setOnClickListener {
                finish()
            }
            tvConfirm.setOnClickListener {
                finish()
            }
            tvKnow.setOnClickListener {
                finish()
            }
            //两秒内重复点击不处理
            var lastClick = 0L
            // lastClick lives in this closure. Clicks at 1000 ms and 2500 ms: the second is
            // ignored (1500 < 2000), while one at 3100 ms is accepted.
            tvJoin.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
                // Updated only on accepted clicks, so the window is measured from the last click
                // that actually called joinGroup.
                lastClick = currentTimeMillis
                joinPresenter.joinGroup()
            }
            tvCancel.setOnClickListener {
                finish()
            }
        }
    }

    override fun getGroupDetailSuccess(response: GroupDetailResponse) {
        bind.run {
            val data=response.data
            if (response.success){
                // A successful reply must carry a room; a null room throws here.
                roomId=data.room!!.id
                roomName=data.room.name
                // Checked first, so a scanned invite to a confirm-only group shows the error even
                // when the current user is the inviter.
                if (data.room.invite_confirm == 1 && from == FROM_SCAN){
                    error.visibility=View.VISIBLE
                    tvError.text=getString(R.string.only_invite_join_group)
                }
                else if (communityId == data.inviter_id){
                    myself.visibility=View.VISIBLE
                    tvName1.text="${data.room.name}(${data.room.user_count})"
                    ivPicture1.loadRoundPicture(data.room.avatar)
                }else{
                    normal.visibility=View.VISIBLE
                    tvName.text="${data.room.name}(${data.room.user_count})"
                    tvJoin.visibility=View.VISIBLE
                    ivPicture.loadRoundPicture(data.room.avatar)
                }
            }else{
                if (communityId == data.inviter_id){
                    // A failed reply for the inviter who is already a member skips the preview and
                    // opens the group chat directly; any other failure shows the server message.
                    if (data.room!=null && data.user_in_room){
                        //点击邀请码的群员
                        roomId=data.room.id
                        roomName=data.room.name
                        contactId=data.contact?.id?:""
                        //关闭聊天界面
                        checkSelfChat()
                        //关闭群聊天界面
                        if (ActivityUtils.isActivityExistsInStack(GroupChatActivity::class.java) &&
                            getSpString("group_room_id") != roomId){
                            // Another group's chat is closed first, but a chat already open on
                            // this same room is left in place.
                            ActivityUtils.finishActivity(GroupChatActivity::class.java)
                        }
                        startActivity(
                            GroupChatActivity::class.java,
                            bundleOf(
                                "group_room_id" to roomId,
                                "group_contact_id" to contactId
                            )
                        )
                        finish()
                    }else{
                        error.visibility=View.VISIBLE
                        tvError.text=response.message
                    }
                }else{
                    // Non-inviter failures: code "5002" shows the group with tvMessage and tvKnow
                    // instead of the join button and posts an event; every other code shows the
                    // server message.
                    when(response.code){
                        "5002"->{
                            normal.visibility=View.VISIBLE
                            tvName.text="${data.room!!.name}(${data.room.user_count})"
                            ivPicture.loadRoundPicture(data.room.avatar)
                            tvMessage.visibility=View.VISIBLE
                            tvKnow.visibility=View.VISIBLE
                            EventBus.getDefault().post(Event("scan_join_group_accepted"))
                        }
                        else->{
                            error.visibility=View.VISIBLE
                            tvError.text=response.message
                        }
                    }
                }
            }
        }
    }

    /**
     * Network-level failure only toasts; no panel is made visible.
     */
    override fun getGroupDetailFailure(msg: String) = makeToast(msg)

    /**
     * A successful join closes any private chat and opens the group chat with the contact id from
     * this join reply.
     */
    override fun joinGroupResult(response: GroupDetailResponse) {
        bind.run {
            if (response.success){
                checkSelfChat()
                startActivity(
                    GroupChatActivity::class.java,
                    bundleOf(
                        "group_room_id" to roomId,
                        "group_name" to roomName,
                        "group_contact_id" to (response.data.contact?.id?:"")
                    )
                )
                finish()
            }else{
                // The normal panel is hidden so that only the error panel remains visible.
                normal.visibility=View.GONE
                error.visibility=View.VISIBLE
                tvError.text=response.message
            }
        }
    }


    /**
     * Like the detail failure, this only toasts, and the join button can be tried again after two
     * seconds.
     */
    override fun joinGroupFailure(msg: String) = makeToast(msg)

    /**
     * 关闭和自己一聊
     */
    private fun checkSelfChat(){
        // Only finishes PrivateChatActivity when one is in the stack.
        if (ActivityUtils.isActivityExistsInStack(PrivateChatActivity::class.java)){
            ActivityUtils.finishActivity(PrivateChatActivity::class.java)
        }
    }

}

/*
 * Jumps the group chat to the message that mentions the user, taken as the first value of atMeMap,
 * and accepts one tap per 2 seconds. If that message is already in the adapter, it records the
 * visible range and smooth-scrolls to it with a pin animation. Otherwise it puts the activity in
 * search mode and has getMsg load around that message id and scroll to it.
 */
package com.prinoren.app.chat

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.databinding.ActivityGroupChatBinding
import com.prinoren.app.https.RequestState
import kotlin.jvm.internal.Ref

class AtMeJumpListener(private val lastClick: Ref.LongRef, private val activity: GroupChatActivity,private val binding: ActivityGroupChatBinding): View.OnClickListener{
    override fun onClick(v: View?) {
        with(activity){
            val now = System.currentTimeMillis()
            // For example, a tap 1500 ms after the last accepted tap returns here without updating
            // lastClick, so the window counts from the last accepted tap.
            if (now - lastClick.element < 2000L) return
            lastClick.element = now
            if (atMeMap.isNotEmpty()){
                val index = chatAdapter.dataList.indexOfFirst {
                    it.id == atMeMap.values.first().message_id
                }
                // An index of -1 means the message is not in the loaded list, so it must be
                // fetched first.
                if (index == -1){
                    isSearch = true
                    bind.refresh.setEnableRefresh(true)
                    bind.refresh.setEnableLoadMore(true)
                    getMsg("", atMeMap.values.first().message_id, true, RequestState.STATE_DIALOG,
                        scrollToId = atMeMap.values.first().message_id
                    )
                }else{
                    (binding.rvChat.layoutManager as LinearLayoutManager).also {
                        startVisible = it.findFirstVisibleItemPosition()
                        startLastPosition = it.findLastVisibleItemPosition()
                        //最后一个的位置
                    }
                    bind.rvChat.smoothScrollToPosition(index)
                    showPinAnimator(index, 800)
                }
            }else{
                // With no pending mentions left, the badge is simply hidden.
                binding.tvAt.visibility = View.GONE
            }
        }
    }
}

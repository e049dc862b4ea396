package com.prinoren.app.chat

import android.view.View
import com.prinoren.app.https.RequestState
import com.prinoren.app.databinding.ActivityPrivateChatBinding
import com.prinoren.app.utils.ChatDataUtil
import kotlin.jvm.internal.Ref

class UnreadJumpClickListener(private val lastClick: Ref.LongRef, private val activity: PrivateChatActivity, private val binding: ActivityPrivateChatBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        val nowClick = System.currentTimeMillis()
        if (nowClick - lastClick.element < 2000L) {
            return
        }
        lastClick.element = nowClick
        // 看下要不要滚动
        val position = activity.chatAdapter.dataList.indexOfFirst {
            it.session_index.toLong() == activity.lastReadSessionIndex
        }
        // -1 means the last-read message is not among the loaded items.
        if (position != -1) {
            binding.rvChat.smoothScrollToPosition(position)
        } // 之前 没有消息
        else if (activity.unreadCount > 100) {
            binding.refresh.setEnableLoadMore(true)
            val sqliteData = ChatDataUtil.getData(activity.toUserId)
            if (sqliteData.isNotEmpty()) {
                activity.chatAdapter.setMsg(sqliteData)
                binding.rvChat.post(ScrollToBottomRunnable(binding.rvChat))
            }
        } else {
            // dataList must be non-empty here, since first() throws on an empty list; fetching
            // starts from the oldest loaded message.
            val firstSessionIndex = activity.chatAdapter.dataList.first().session_index
            activity.getMsg("lastMessageIndex=$firstSessionIndex", true, RequestState.STATE_DIALOG, (activity.lastReadSessionIndex + 1).toString())
        }
        // The unread badge is hidden whichever branch ran, even when no stored data was found.
        binding.tvUnread.visibility = View.GONE
    }
}

package com.prinoren.app.chat

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.assets.view.IWalletJWTView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.ChatAdapter
import com.prinoren.app.chat.adapter.PinMessageAdapter
import com.prinoren.app.chat.custom.ChatLoading
import com.prinoren.app.chat.entity.GroupChatRoom
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.chat.view.IChatPrezzieDetailView
import com.prinoren.app.chat.view.IGroupSetView
import com.prinoren.app.chat.view.IManageFaceView
import com.prinoren.app.chat.view.IPinMessageView
import com.prinoren.app.chat.view.IVoiceAndTranslateView
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.setDebounceListener
import com.prinoren.app.ext.showStatusBarForResize
import com.prinoren.app.gift.view.IGiftDetailView
import com.prinoren.app.gift.view.IGiftIndexView
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.ChatDataUtil
import com.prinoren.app.utils.CommunityTextUtil
import com.prinoren.app.utils.DraftUtil
import org.greenrobot.eventbus.EventBus

class GroupChatActivity : BaseBindActivity(), IGroupSetView, IVoiceAndTranslateView,
    IPinMessageView, IManageFaceView, IGiftIndexView, IGiftDetailView, IWalletJWTView,IChatPrezzieDetailView {

    private var isRefreshing = false

    private var scrollToId: String = ""

    @JvmField var isSearch = false
    lateinit var roomData: GroupChatRoom.GroupRoomData


    private var groupName: String? = null
    private var identity: String? = null

    private val pinLauncher: ActivityResultLauncher<Intent>
    @JvmField
    var lastReadSessionIndex:Long = 0
    private val eventBus: EventBus

    /**
     * findFirstVisibleItemPosition gives -1 when no item is visible. The cast fallback also yields
     * -1 for any other layout manager.
     */
    private fun getPinVisibleIndex(): Int =
        (bind.rvPin.layoutManager as? LinearLayoutManager)
            ?.findFirstVisibleItemPosition() ?: -1

    private val pinAdapter by lazy { PinMessageAdapter() }

    override fun getRoot(): ConstraintLayout {
        return bind.getRoot()
    }

    override fun getTop(): View {
        return bind.top
    }


    override fun initStatusBar() {
        showStatusBarForResize(this, getTop(), isDay())
    }
    override fun initView() {
        saveSpString(this, "group_room_id",groupId)
        scrollToId = intent.getStringExtra("scroll_to_id").orEmpty()
        lastReadSessionIndex = ChatDataUtil.getLastSessionIndex(groupId)
        groupName = changeGroupName(intent.getStringExtra("group_name").orEmpty())
        eventBus.register(this)
        initInputBox()
        initRecyclerView()
        bind.refresh.setRefreshHeader(ChatLoading(this))
        val draft = DraftUtil.get(groupId)
        // A saved draft for this group goes back into the input box with the send button shown. A
        // null or empty draft leaves the box untouched.
        if (!draft.isNullOrEmpty()) {
            CommunityTextUtil.handleText(
                bind.chatMsgInputBox.getEditTextBox(),
                draft, emptyList(), emptyList()
            )
            bind.chatMsgInputBox.showSend()
        }
    }

    private fun changeGroupName(str :String):String{
        // Names longer than 16 UTF-16 units are cut. For example, a 20-character name becomes its
        // first 16 characters plus "...", 19 in all.
        if(str.length>16){
            val newStr = str.substring(0,16)
            return "$newStr..."
        }
        return str
    }

    override fun initData() {
        ChatWebSocketManager.openGroupChat(groupId)
    }

    override fun initListener() {
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The guard is set even when nothing is requested, so later pulls are ignored
                // until isRefreshing is cleared again.
                if (!isRefreshing) {
                    if (chatAdapter.dataList.isEmpty()) {
                        bind.refresh.finishRefresh()
                    } else {
                        val firstComment = chatAdapter.dataList.first()
                        // Placeholder rows carry no real session_index to page from, so the
                        // refresh just ends.
                        if (MsgDataBean.PLACEHOLDER_ARRAY.contains(firstComment.content_type)) {
                            bind.refresh.finishRefresh()
                        } else {
                            // Refresh stays off while older messages before the first
                            // session_index are loading, which stops duplicate pages.
                            bind.refresh.setEnableRefresh(false)
                            getMsg(firstComment.session_index, "", true, RequestState.STATE_REFRESH)
                        }
                    }
                    isRefreshing = true
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (chatAdapter.dataList.isEmpty()) {
                    bind.refresh.finishLoadMore()
                } else {
                    val lastComment = chatAdapter.dataList.last()
                    // Newer messages are paged from the last row's session_index; a placeholder at
                    // the end stops paging.
                    if (MsgDataBean.PLACEHOLDER_ARRAY.contains(lastComment.content_type)) {
                        bind.refresh.finishLoadMore()
                    } else {
                        getMsg(lastComment.session_index, "", false, RequestState.STATE_REFRESH)
                    }
                }
            }
        })

        bind.ivBack.setOnClickListener {
            finish()
        }

        bind.tvCancel.setDebounceListener {
            // In select mode Cancel leaves the mode and keeps the screen; otherwise it closes the
            // activity.
            if(isSelecting) {
                chatAdapter.updateSelectMode()
                changeMode(isSelecting = false, isEdit = false)
            }
            else finish()
        }

        bind.ivDelete.setDebounceListener {
            //删除

        }

        bind.ivForward.setDebounceListener {
            //转发

        }

        bind.ivDot.setDebounceListener {
            //弹出确认框

        }

        bind.tvNotify.setDebounceListener {
            //跳转通知页面
            newIntent(this@GroupChatActivity, GroupNoticeIconActivity::class.java).apply {
                putExtra("iden",identity)
                putExtra("groupId",groupId)
            }.also { startActivity(it) }

        }

        bind.tvAt.setDebounceListener {
            //跳转@页面
            newIntent(this@GroupChatActivity, GroupRemindActivity::class.java).apply {
                putExtra("group_room_id",groupId)
            }.also { startActivity(it) }
        }

        bind.tvJoin.setDebounceListener {
            //加入服务器
        }

        bind.tvCall.setDebounceListener {
            //拨号
        }

        bind.tvUnread.setDebounceListener {
            if (chatAdapter.dataList.isNotEmpty()){
                appLog("入参: lastReadSessionIndex=${lastReadSessionIndex}, latestJid=$latestJid")
                // latestJid is compared as text with the last-read index. If they differ, messages
                // around latestJid are fetched and the list scrolls to the end. Otherwise it jumps
                // to the last-read row already loaded.
                if(latestJid!=lastReadSessionIndex.toString()) {
                    getMsg(latestJid, request = RequestState.STATE_DIALOG, isScrollToEnd = true)
                }else{
                    val pos = chatAdapter.dataList.indexOfFirst { it.session_index == lastReadSessionIndex.toString() }
                    layoutManager.scrollToPositionWithOffset(pos, 0)
                }
                bind.tvUnread.isVisible = false
            }
        }

        bind.ivClosePin.setOnClickListener{
            val intent = newIntent(
                this@GroupChatActivity,
                PinMessageActivity::class.java
            )
            intent.putExtra("group_identity", identity)
            intent.putExtra("group_room_id", groupId)
            intent.putExtra("chat_peer_id", roomData.room.peer_id)
            pinLauncher.launch(intent)
        }


        bind.pinContainer.setOnClickListener{
            try {
                // Tapping the pin bar steps back through the pinned list. From the first pinned
                // item it wraps to the last. getPinVisibleIndex is -1 when nothing is laid out,
                // and any exception here is swallowed.
                val currentPos  = if (getPinVisibleIndex() == 0) {
                    pinAdapter.data.lastIndex
                } else {
                    getPinVisibleIndex() - 1
                }
                bind.rvPin.smoothScrollToPosition(currentPos)
                val currentMsg = pinAdapter.data[getPinVisibleIndex()] as MsgDataBean
                val index = chatAdapter.dataList.indexOfFirst { it.id == currentMsg.id}
                // The pinned message isn't in the loaded list, so the history around its id is
                // fetched in search mode, with load-more re-enabled so newer messages can follow.
                if(index == -1){
                    isSearch=true
                    bind.refresh.setEnableLoadMore(true)
                    getMsg("",currentMsg.id,true,RequestState.STATE_DIALOG,position = currentMsg.id)
                }else{
                    // The highlight waits 800 ms so the smooth scroll can bring the row on screen
                    // first.
                    bind.rvChat.smoothScrollToPosition(index)
                    showPinAnimator(index,800L)
                }
            }catch (_: Exception){

            }
        }
    }


    fun showPinAnimator(index: Int, delay: Long) {
        val rv = bind.rvChat

        rv.postDelayed({
            // If the row isn't laid out yet or isn't a BaseContentVH, no highlight is shown.
            val vh = rv.findViewHolderForAdapterPosition(index)
                    as? ChatAdapter.BaseContentVH
            vh?.itemSelectLayout?.also { highlight ->
                highlight.isVisible = true

                val highlightColor = getColor(
                    if (isDay()) R.color.df_1A000000 else R.color.df_1AFFFFFF
                )
                highlight.setBackgroundColor(highlightColor)

                // The tint is cleared and hidden again after 1000 ms.
                rv.postDelayed({
                    highlight.setBackgroundColor(Color.TRANSPARENT)
                    highlight.isVisible = false
                }, 1000L)
            }
        }, delay)
    }


}

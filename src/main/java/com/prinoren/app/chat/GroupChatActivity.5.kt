package com.prinoren.app.chat

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.R
import com.prinoren.app.assets.view.IWalletJWTView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.entity.GroupAt
import com.prinoren.app.chat.entity.GroupChatRoom
import com.prinoren.app.chat.entity.MsgBean
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.chat.view.IChatPrezzieDetailView
import com.prinoren.app.chat.view.IGroupSetView
import com.prinoren.app.chat.view.IManageFaceView
import com.prinoren.app.chat.view.IPinMessageView
import com.prinoren.app.chat.view.IVoiceAndTranslateView
import com.prinoren.app.ext.createJsonObj
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.scrollToBottom
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.gift.view.IGiftDetailView
import com.prinoren.app.gift.view.IGiftIndexView
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.ChatDataUtil
import com.prinoren.app.utils.FastJsonUtils
import org.json.JSONArray

/**
 * 群聊
 */
class GroupChatActivity : BaseBindActivity(), IGroupSetView, IVoiceAndTranslateView, IPinMessageView, IManageFaceView,
    IGiftIndexView, IGiftDetailView, IWalletJWTView, IChatPrezzieDetailView {

    companion object {

    }

    private var isAutoRefresh = false
    private var isRefreshing = false
    var isSearch = false
    lateinit var roomData: GroupChatRoom.GroupRoomData
    var unreadCount = 0L
    private var isFirstLoad = false
    private val unShowList = mutableListOf<MsgDataBean>()
    val atMeMap = LinkedHashMap<String, GroupAt>()
    private var scrollToId: String = ""


    fun getMsg(sessionIndex: String, scrollId: String, isRefresh: Boolean,showLoading:RequestState,isScrollBottom:Boolean,scrollToId: String) {
        if (!::roomData.isInitialized) return
        val lastIndex = if (sessionIndex.isEmpty())"" else "&lastMessageIndex=$sessionIndex"
        //scrollToMessageId跳转到指定消息位置 和 lastMessageIndex锚点位置 联合使用
        val scrollToMsgId = if (scrollId.isEmpty())"" else "&scrollToMessageId=$scrollId"
        val order = if (isRefresh)"" else "&order=asc&indexWhere=gt"
        val url =
            "/chat/group/history?peerId=${roomData.room.peer_id}${lastIndex}${scrollToMsgId}${order}&size=50"
        NetWork.getLangIdToken(url,this,object : OnBaseDataListener<String>{
            override fun onNewData(data: String) {
                isRefreshing = false
                getBind().refresh.finishAction()
                getBind().refresh.postDelayed({
                    getBind().refresh.setEnableRefresh(true)
                },1000)
                try {
                    val listJson = FastJsonUtils.getJsonToBean(data, MsgBean::class.java)
                    if (listJson.isSuccess()) {
                        val list = listJson.getData().toMutableList()
                        //加载历史需要进行顺序翻转
                        if (isRefresh) {
                            list.reverse()
                        }
                        //无数据结束搜索消息
                        if (list.isEmpty()) {
                            isSearch = false
                        }
                        for((i,bean) in list.withIndex()){
                            if(!MsgDataBean.SUPPORT_ARRAY.contains(bean.content_type)){
                                bean.content_type = 0
                                bean.content = getString(R.string.chat_item_not_support)
                            }
                            if (i != 0) {
                                bean.showTime =
                                    bean.created_time - list[i-1].created_time >= 300
                            } else {
                                bean.showTime = true
                            }
                        }
                        if(isRefresh){
                            //隐藏加载事件
                            if(list.isEmpty()){
                                getBind().refresh.setEnableRefresh(false)
                            }
                            if (scrollToId.isEmpty()) {
                                if (scrollId.isNotEmpty() || isFirstLoad) {
                                    chatAdapter.emptyData()
                                }
                                chatAdapter.loadMsg(list)
                                if (unShowList.isNotEmpty()) {
                                    chatAdapter.addNewMsg(unShowList)
                                    unShowList.clear()
                                }
                                if (isFirstLoad) {
                                    //防止初次加载位置不在底部
                                    getBind().progressBar.visibility = View.GONE
                                    getBind().ivDot.visibility = View.VISIBLE
                                    getBind().rvChat.scrollToBottom()
                                    getBind().rvChat.post {
                                        if(chatAdapter.getDataList().isNotEmpty()){
                                            (getBind().rvChat.layoutManager as LinearLayoutManager).apply {
                                                checkAt(
                                                    findFirstVisibleItemPosition(),
                                                    findLastVisibleItemPosition()
                                                )
                                            }
                                            val sessionId = ChatDataUtil.getLastSessionIndex(groupId)
                                            val currentLastId = chatAdapter.getDataList().last().session_index.toLong()
                                            if(sessionId != -1L){
                                                unreadCount = currentLastId - sessionId
                                                if(unreadCount > 10){
                                                    getBind().tvUnread.visibility = View.VISIBLE
                                                    getBind().tvUnread.text = String.format(getString(R.string.unread_count),unreadCount.toString())
                                                }else{
                                                    getBind().tvUnread.visibility = View.GONE
                                                }
                                            }
                                            ChatDataUtil.setLastSessionIndex(groupId,chatAdapter.getDataList().last().session_index.toLong())
                                        }
                                    }
                                }
                            } else {
                                //跳转Id地址空判断
                                if(list.isNotEmpty()){
                                    var position = -1
                                    for((i,bean) in list.withIndex()){
                                        if(bean.id == scrollToId){
                                            position = i
                                            break
                                        }
                                    }
                                    if(position == -1){
                                        getString(R.string.message_not_exit).showMessagePopup()
                                    }else{
                                        chatAdapter.getDataList().clear()
                                        chatAdapter.setData(list)
                                        getBind().rvChat.smoothScrollToPosition(position)
                                        showPinAnimator(position,2000)
                                    }
                                }else{
                                    getString(R.string.message_not_exit).showMessagePopup()
                                }
                            }
                            isFirstLoad = false
                        }else{
                            if (scrollId.isNotEmpty() || isFirstLoad) {
                                chatAdapter.emptyData()
                            }
                            if (list.isEmpty()) {
                                getBind().refresh.setEnableLoadMore(false)
                            }
                            chatAdapter.addNewMsg(list)
                            if (this@GroupChatActivity.scrollToId.isNotEmpty()) {
                                getBind().progressBar.visibility = View.GONE
                                getBind().ivDot.visibility = View.VISIBLE
                                var position = -1
                                for((i,bean) in list.withIndex()){
                                    if(bean.id == this@GroupChatActivity.scrollToId){
                                        position = i
                                        break
                                    }
                                }
                                if(position != -1){
                                    getBind().rvChat.smoothScrollToPosition(position)
                                }
                            }else if(isScrollBottom){
                                getBind().rvChat.scrollToBottom()
                            }
                        }
                    } else {
                        getBind().progressBar.visibility = View.GONE
                        listJson.getMessage().makeToast()
                    }
                    isAutoRefresh = true
                }catch (e:Exception){
                    getBind().refresh.finishAction()
                }
            }
            override fun onError(code: String) {
                isRefreshing = false
                code.makeToast()
            }
        },showLoading)
    }

    private fun checkAt(firstPosition:Int,endPosition:Int){
        if(firstPosition == -1 || endPosition == -1)return
        //处理@消息
        try {
            val atList = chatAdapter.getDataList().subList(firstPosition,endPosition+1)
            val readList = mutableListOf<String>()
            for (node in atList) {
                if(atMeMap.containsKey(node.id)){
                    readList.add(node.id)
                    atMeMap.remove(node.id)
                }
            }
            if(atMeMap.isEmpty()){
                getBind().tvAt.visibility = View.GONE
            }
            if(readList.isNotEmpty()){
                ChatWebSocketManager.operate("message", createJsonObj(
                    "method" to "chat:markAtRead",
                    "requestId" to "martAt",
                    "roomId" to groupId,
                    "id" to JSONArray().apply{readList.forEach { put(it) }}
                ))
            }
        } catch (e: Exception) {
        }
    }


}

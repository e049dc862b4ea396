/*
 * Routes taps and long presses on private chat messages to actions such as opening detail screens
 * with bundles, showing XPopup viewers and bubble menus, inserting mentions, starting calls,
 * opening DApps and loading gift details. It reads and writes state shared on PrivateChatActivity,
 * such as chatStatus, toUserId and the gift and prezzie fields. It reads message rows from the
 * adapter's dataList by position. Several handlers return early while chatStatus or its peer_id is
 * null, so they do nothing until the chat status has loaded. The gift and prezzie handlers store
 * values on the activity before they call its presenters.
 */
package com.prinoren.app.chat

import android.view.View
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet
import com.zendetor.network.ParticleNetworkAuth.isLogin
import com.zendetor.network.ParticleNetworkAuth.switchChain
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit
import com.prinoren.app.R
import com.prinoren.app.assets.entity.Transfer
import com.prinoren.app.chat.adapter.OnChatClickListener
import com.prinoren.app.chat.adapter.PrivateChatAdapter
import com.prinoren.app.chat.custom.ChatBubbleAttachPopup
import com.prinoren.app.chat.custom.VideoViewer
import com.prinoren.app.chat.entity.ArticleShareContent
import com.prinoren.app.chat.entity.MsgContentBean
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.customView.CommonPopup
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.insertSpannableString
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.gift.GiftDetailActivity
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.ArticleNewsDetailActivity
import com.prinoren.app.information.CommunityTransferDetailActivity
import com.prinoren.app.information.DynamicDetailActivity
import com.prinoren.app.information.Mention
import com.prinoren.app.information.NewsLetterDetailActivity
import com.prinoren.app.information.response.TagResponse
import com.prinoren.app.main.prepareId
import com.prinoren.app.utils.ChatDataUtil
import com.prinoren.app.utils.DocumentUtil
import com.prinoren.app.utils.FastJsonUtils

import network.particle.chains.ChainInfo

class PrivateChatClickListener(
    private val chatActivity: PrivateChatActivity,
    private val chatAdapter: PrivateChatAdapter,
) : OnChatClickListener{

    override fun onInviteClick(
        code:String,
        inviterId:String,
        expireTime:Long
    ){
        // The invite code and the origin value "from_self" are the only extras passed to
        // JoinGroupActivity.
        val bundle = bundleOf(
            "group_invite_code" to code,
            "from" to "from_self"
        )
        chatActivity.startActivity(JoinGroupActivity::class.java,bundle)
    }

    /**
     * Nothing is shown without a peer_id. The message content is parsed as a JSON list of
     * MsgContentBean and only its first entry is viewed. That entry is tagged with the message id
     * as superiorId, and the tapped ImageView is used as srcView.
     */
    override fun onPhotoClick(superiorId:String,url:String,imageView: ImageView,position:Int){
        val peerId = chatActivity.chatStatus?.peer_id ?: return
        val xPopup = XPopup.Builder(chatActivity)
        val popupView = VideoViewer(chatActivity).apply {
            this.srcView = imageView
            this.roomName = chatActivity.name
            this.groupContactId = chatActivity.chatStatus!!.contact_id
            this.peerId = peerId
            this.from = 1

            val item = chatAdapter.dataList[position]
            val originalItem = FastJsonUtils.getJsonToList(
                chatAdapter.dataList[position].content,
                MsgContentBean::class.java
            ).first()
            originalItem.superiorId = item.id
            this.originalItem = originalItem
        }
        xPopup.asCustom(popupView).show()
    }

    /**
     * Inserts a mention span for the long-pressed name into the input text, then focuses the box
     * and opens the keyboard. It returns early if the edit box has no text.
     */
    override fun onAvatarLongClick(userId:String,name:String){
        chatActivity.isHideKeyboard=false
        val UserMention = Mention("",name,2,getDefaultTitleColor())
        val sb =  chatActivity.bind.chatMsgInputBox.editTextBox.text ?: return
        sb.insertSpannableString(UserMention.spannableString)
        chatActivity.isHideKeyboard=false
        chatActivity.bind.chatMsgInputBox.editTextBox.requestFocus()
        chatActivity.bind.chatMsgInputBox.showKeyboard()
    }

    /**
     * This is ignored in multi-select mode, during a refresh, or before chatStatus has loaded. The
     * popup is kept on the activity as attachPopup, and its listener gets this position and view
     * holder.
     */
    override fun onContentLongClick(position: Int, view: View, msgDataBean: MsgDataBean, heightScreenUtil: RecyclerView.ViewHolder?) {
        if (chatAdapter.isMultipleChoice || chatActivity.bind.refresh.isRefreshing || chatActivity.chatStatus == null )return
        chatActivity.attachPopup = ChatBubbleAttachPopup(chatActivity).apply {
            this.box = chatActivity.bind.chatMsgInputBox
            this.value = msgDataBean
            this.isAdmin = 1
            this.from = 1
            this.maxRecall = chatActivity.chatStatus!!.message_max_recall_sec
            this.attachListener = PrivateChatAttachPopupListener(chatAdapter,chatActivity,position,heightScreenUtil)
        }
        var xPopup: XPopup.Builder
        // With no view holder, the space check is skipped and the popup attaches to the pressed
        // view.
        heightScreenUtil?.itemView?.let {
            val vUpSpace = it.top
            val vDownSpace = chatActivity.bind.rvChat.height - it.bottom

            // Example: a list 1000 px high gives a 200 px limit. An item with its top at 150 and
            // its bottom at 850 leaves 150 px above and 150 px below, so the popup goes to
            // bind.anchor.
            val vUpDownMin =  chatActivity.bind.rvChat.height * 0.2

            // Items taller than the list, or close to both edges, show the popup at the fixed anchor
            if (it.height > chatActivity.bind.rvChat.height || (vUpSpace < vUpDownMin && vDownSpace < vUpDownMin)) {
                xPopup = XPopup.Builder(chatActivity).atView(chatActivity.bind.anchor).hasShadowBg(false)
                xPopup.asCustom(chatActivity.attachPopup).show()
                return
            }
        }


        // In the normal case the popup attaches to the long-pressed bubble itself.
        xPopup = XPopup.Builder(chatActivity).atView(view).hasShadowBg(false)
        xPopup.asCustom(chatActivity.attachPopup).show()
    }
    override fun onArticleClick(
        content: String
    ){
        // A tag is added only when tagName is present, built from data.type and tagName. Only the
        // "articleNews" type opens a screen, and any other type does nothing.
        val articleShareContent = FastJsonUtils.getJsonToBean(content,
            ArticleShareContent::class.java)

        val stringTagList=ArrayList<TagResponse.Tag>()
        if(articleShareContent.data.tagName!=null){
            stringTagList.add(TagResponse.Tag(articleShareContent.data.type.toString(),articleShareContent.data.tagName))
        }
        if(articleShareContent.type=="articleNews"){
            val bundle = bundleOf(
                "article_news_id" to articleShareContent.data.id,
                "tag_list_data" to stringTagList.toJson(),
                "news_type" to "article_news",
                "article_title" to articleShareContent.data.name,
                "article_author" to articleShareContent.data.authorName,
                "article_release_time" to articleShareContent.data.releaseTime
            )
            chatActivity.startActivity(ArticleNewsDetailActivity::class.java,bundle)
        }
    }

    override fun onQuickNewsClick(
        content: String
    ){
        val articleShareContent = FastJsonUtils.getJsonToBean(content,
            ArticleShareContent::class.java)
        // The parsed data.id is passed under "quick_news_id".
        chatActivity.startActivity("quick_news_id",articleShareContent.data.id,
            NewsLetterDetailActivity::class.java)
    }
    override fun onCommunityClick(content: String){
        // The raw content string itself is passed as the topic id.
        chatActivity.startActivity("community_topic_id",content
            ,DynamicDetailActivity::class.java)
    }

    /**
     * A call is placed only when the peer both follows and is followed by the user; otherwise it
     * returns silently. The "create" event is posted to the server, and then the TUICallKit call
     * to toUserId starts without waiting for that request's reply.
     */
    override fun onCallClick(mediaType:String){
        val chatStatus = chatActivity.chatStatus ?: return
        if(!chatStatus.is_my_follower || !chatStatus.is_my_following) return
        // Builds the id "1-<current millis>-<own user id>". It is stored first so that
        // prepareId below returns this same value.
        prepareId = "1-${System.currentTimeMillis()}-${chatActivity.communityUser.id}"
        // chatStatus is already non-null here, so the empty string applies only when peer_id is
        // null.
        val peerId = chatActivity.chatStatus?.peer_id ?: ""
        val param = mutableMapOf(
            "event" to "create",
            "peerId" to peerId,
            "prepareId" to prepareId
        )
        param["type"]=mediaType

        NetWork.postLangIdToken("/chat/livechat/userEventCallback",param,
            chatActivity, CallClickDataListener(), RequestState.STATE_REFRESH)

        // Any mediaType other than "video" starts an audio call.
        val paramCall = if(mediaType=="video") TUICallDefine.MediaType.Video else
            TUICallDefine.MediaType.Audio
        TUICallKit.createInstance(chatActivity).call(chatActivity.toUserId,paramCall)
    }
    override fun onVideoClick(path:String,position:Int) {
        // Unlike onPhotoClick, the content is parsed as a single MsgContentBean, and the viewer
        // gets from = 0 and no srcView. An exception, such as a bad position or unparsable
        // content, is caught and the tap is dropped.
        try{
            val peerId = chatActivity.chatStatus?.peer_id
            if(peerId.isNullOrEmpty()) return
            val item = chatAdapter.dataList[position]
            val originalItem = FastJsonUtils.getJsonToBean(
                item.content,
                MsgContentBean::class.java
            )
            originalItem.superiorId = item.id

            val xPopup = XPopup.Builder(chatActivity)
            val popupView = VideoViewer(chatActivity).apply {
                this.roomName = chatActivity.name
                this.groupContactId = chatActivity.chatStatus!!.contact_id
                this.originalItem = originalItem
                this.peerId = peerId
                this.from = 0
            }
            xPopup.asCustom(popupView).show()
        }catch (e:Exception){
        }
    }
    override fun onDocumentClick(document: MsgContentBean){
         DocumentUtil.documentClick(chatActivity,document)
    }
    override fun onRedPacketClick(title:String,code:String,value: MsgDataBean){
        // An empty title stores the code, message id, sender name and avatar on the activity
        // before detailPresenter fetches the gift. Otherwise the stored state for this peer and
        // message decides: "gift_received" opens the detail screen, "gift_finish" and
        // "gift_expire" go to the state page, and any other state does nothing.
        if(title.isEmpty()){
            chatActivity.giftCode=code
            chatActivity.redPacketItemId = value.id
            chatActivity.redPacketUserName = value.talker_name
            chatActivity.redPacketUserAvatar = value.talker_avatar
            chatActivity.detailPresenter.getGiftDetail()
        }else{
            val state = ChatDataUtil.getRedPacketState(chatActivity.toUserId, value.id)
            chatActivity.apply {
                when(state){
                    "gift_received" ->{
                        this.startActivity(GiftDetailActivity::class.java,bundleOf("gift_code" to code))
                    }
                    "gift_finish",
                    "gift_expire" ->{
                        this.toGiftStatePage(code,state,title,value.talker_name,
                            value.talker_avatar)
                    }
                }
            }
        }

    }
    override fun onDAppClick(title:String,url: String){
        // Without a login, the popup offers wallet creation, and a confirm result of 1 requests a
        // wallet JWT. The DApp is not opened in this case.
        if(!ParticleNetwork.isLogin()){
            XPopup.Builder(chatActivity).asCustom(CommonPopup(chatActivity).apply{
                setContent(chatActivity.getString(R.string.no_wallet))
                setConfirmText(chatActivity.getString(R.string.create))
                setOnConfirmClick {
                    if(it==1) chatActivity.jwtPresenter.getWalletJWT()
                }
            }).show()
            return
        }

        // "PeFi APP" needs the base chain. If another chain is active, it switches and hands the
        // url to DAppOpenCallback instead of opening it here.
        if(title=="PeFi APP"){
            if(ParticleNetwork.chainName!=ChainInfo.base.name){
                ParticleNetwork.switchChain(ChainInfo.base,
                    DAppOpenCallback(chatActivity,url))
                return
            }
        }
        // This is reached when logged in and either the title is not "PeFi APP" or base is already
        // active.
        ParticleWallet.navigatorDAppBrowser(url)
    }
    override fun onNoticeClick(data: MsgDataBean){}
    override fun onPrezzieClick(code:String){
        chatActivity.apply {
            // The code must be set on the activity before prezziePresenter is called.
            prezzieCodeStr=code
            prezziePresenter.getChatPrezzieDetail()
        }
    }
    override fun onTradeClick(marketId:Int,market:String){}
    override fun onTransferClick(transfer: Transfer) {
        // The whole Transfer is passed as JSON under "transfer_detail".
        chatActivity.startActivity(CommunityTransferDetailActivity::class.java, bundleOf("transfer_detail" to transfer.toJson()))
    }
}

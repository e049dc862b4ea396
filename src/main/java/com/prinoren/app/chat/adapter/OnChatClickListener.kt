/*
 * Lists the callbacks a chat screen receives when the user interacts with message rows. These
 * include long presses, media, links, transfers, invitations, quotes and shares. Eight methods
 * have no body and must be implemented: onContentLongClick, onAvatarLongClick, onPhotoClick,
 * onDAppClick, onNoticeClick, onArticleClick, onCommunityClick and onQuickNewsClick. The rest
 * default to doing nothing, so implementers override only the events they handle.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.assets.entity.Transfer
import com.prinoren.app.chat.entity.ChatLink
import com.prinoren.app.chat.entity.MsgContentBean
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.chat.entity.MsgQuoteBean

/**
 * @Description: 聊天界面点击事件
 */
interface OnChatClickListener {

    /**
     * 长按消息内容
     * @param position 列表行数
     * @param view 内容截图
     * @param msgDataBean 消息
     */
    fun onContentLongClick(
        position: Int,
        view: View,
        msgDataBean: MsgDataBean,
        vh: RecyclerView.ViewHolder? = null,
    )

    /**
     * Receives the id and display name of the user whose avatar was long-pressed.
     */
    fun onAvatarLongClick(userId: String, name: String)

    /**
     * Gets the tapped ImageView as well as the URL, so the implementer can use the view on screen.
     */
    fun onPhotoClick(superiorId: String, url: String, imageView: ImageView, position: Int)

    /**
     * One overload takes a path and row position, and the other takes a message content object.
     * Each defaults to no action.
     */
    fun onVideoClick(path: String, position: Int) {}

    fun onDAppClick(title: String, url: String)

    fun onNoticeClick(data: MsgDataBean)

    fun onRedPacketClick(title: String, code: String, value: MsgDataBean) {}

    fun onInviteClick(code: String, inviterId: String, expireTime: Long) {}

    fun onCallClick(mediaType: String) {}

    fun onDocumentClick(document: MsgContentBean) {}

    fun onArticleClick(content: String)

    fun onPrezzieClick(code: String) {}

    fun onTradeClick(marketId: Int, market: String) {}

    fun onCommunityClick(content: String)

    fun onQuickNewsClick(content: String)

    fun onLinkClick(link: ChatLink) {}

    /**
     * Overload taking a plain URL and title instead of a ChatLink.
     */
    fun onLinkClick(url: String, title: String) {}

    fun onTransferClick(transfer: Transfer) {}

    fun onLiveClick(data: MsgDataBean) {}

    fun onQuoteMsgClick(quote: MsgQuoteBean) {}

    fun onShareClick(data: MsgDataBean, url: String) {}

    /**
     * Overload taking only a nullable source string.
     */
    fun onShareClick(source: String?) {}

    fun onVideoClick(video: MsgContentBean) {}

    fun onVideoPlay(video: MsgContentBean) {}

    fun onViewVideo(video: MsgContentBean) {}
}

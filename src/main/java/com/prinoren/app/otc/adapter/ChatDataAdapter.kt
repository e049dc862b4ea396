/*
 * Binds chat messages to rows that have a left side and a right side. Messages whose userId
 * differs from the stored "user_id" go on the left, and the user's own messages go on the right. A
 * message containing an image paragraph tag is shown as a picture, using the address left after
 * removePictureTemplate. Otherwise it is shown as text after removeTextTemplate. Every bind sets
 * both sides and both content views explicitly.
 */
package com.prinoren.app.otc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.loadImage
import com.prinoren.app.ext.timeConvert
import com.prinoren.app.otc.response.ChatResponse
import com.prinoren.app.otc.response.removePictureTemplate
import com.prinoren.app.otc.response.removeTextTemplate

/**
 * OTC 详细广告单聊天记录适配器
 */
class ChatDataAdapter : BaseQuickAdapter<ChatResponse.ChatData.Message, BaseViewHolder>(R.layout.item_chat) {

    override fun convert(holder: BaseViewHolder, item: ChatResponse.ChatData.Message) {
        val context = context
        // Holders are marked as not recyclable, so a row is not reused for another message.
        holder.setIsRecyclable(false)
        holder.setText(R.id.tv_chat_time, item.chatTime.timeConvert())
        // toInt throws a NumberFormatException if the stored "user_id" is not an integer string.
        if (item.userId != context.getSpString("user_id").toInt()) {
            //对方发送的
            if (item.message.contains("<p><img src=\"")) {
                //接收对方的图片消息
                holder.setGone(R.id.ll_message_left, true)
                // The text bubble is hidden and the picture is shown, so a picture message never
                // shows a text bubble.
                holder.setGone(R.id.iv_picture_left, false)
                holder.loadImage(R.id.iv_picture_left, item.message.removePictureTemplate())
            } else {
                //接收对方的文字消息
                holder.setGone(R.id.iv_picture_left, true)
                holder.setGone(R.id.ll_message_left, false)
                holder.setText(R.id.tv_message_left, item.message.removeTextTemplate())
            }
            // The whole right side is hidden for incoming messages, so only one side of the row is
            // visible.
            holder.setGone(R.id.rl_left, false)
            holder.setGone(R.id.rl_right, true)
        } else {
            //自己发送的
            if (item.message.contains("<p><img src=\"")) {
                //发送图片消息
                holder.setGone(R.id.ll_message_right, true)
                holder.setGone(R.id.iv_picture_right, false)
                holder.loadImage(R.id.iv_picture_right, item.message.removePictureTemplate())
            } else {
                //发送文字消息
                holder.setGone(R.id.iv_picture_right, true)
                holder.setGone(R.id.ll_message_right, false)
                holder.setText(R.id.tv_message_right, item.message.removeTextTemplate())
            }
            // The left side is hidden for the user's own messages, mirroring the incoming case.
            holder.setGone(R.id.rl_left, true)
            holder.setGone(R.id.rl_right, false)
        }
    }

}

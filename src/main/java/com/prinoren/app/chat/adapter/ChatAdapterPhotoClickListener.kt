/*
 * Handles a tap on an image message: after the 2000 ms throttle and outside multiple choice, it
 * parses the message content as a JSON list. It then passes the message id, the first entry's
 * path, the row's picture view and the position to onPhotoClick.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import com.prinoren.app.chat.entity.MsgContentBean
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.utils.FastJsonUtils
import kotlin.jvm.internal.Ref

class ChatAdapterPhotoClickListener(
    private val lastClick: Ref.LongRef,
    private val adapter: ChatAdapter,
    private val message: MsgDataBean,
    private val vh: ChatAdapter.ContentVH,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClick.element < 2000L) {
            return
        }
        lastClick.element = currentTime

        if (adapter.isMultipleChoice) {
            // 编辑模式下，不响应点击
        } else {
            // 不是编辑模式下，调用接口
            try {
                // Any exception here, such as from an empty list or a null path, is caught, and
                // the tap does nothing.
                val list =
                    FastJsonUtils.getJsonToList(message.content, MsgContentBean::class.java)
                val path = list[0].path
                adapter.listener.onPhotoClick(message.id, path!!, vh.ivPicture, position)
            } catch (e: Exception) {
            }
        }


    }
}

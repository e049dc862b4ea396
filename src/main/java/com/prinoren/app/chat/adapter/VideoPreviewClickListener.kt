/*
 * Hands a video's path and the bind-time row position to onVideoClick, dropping taps that come
 * less than 2000 ms after the last accepted one in the shared LongRef.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import com.prinoren.app.chat.entity.MsgContentBean
import kotlin.jvm.internal.Ref

class VideoPreviewClickListener(
    var lastClick: Ref.LongRef,
    var adapter: PrivateChatAdapter,
    var video: MsgContentBean,
    var position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClick.element < 2000) return
        lastClick.element = currentTimeMillis

        adapter.listener.onVideoClick(video.path, position)
    }
}

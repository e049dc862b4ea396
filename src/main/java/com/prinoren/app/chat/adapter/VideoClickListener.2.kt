package com.prinoren.app.chat.adapter

import android.view.View
import com.prinoren.app.chat.entity.MsgContentBean
import kotlin.jvm.internal.Ref

class VideoClickListener(
    var lastClick: Ref.LongRef,
    var adapter: PrivateChatAdapter,
    var video: MsgContentBean,
    var position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClick.element < 2000) return
        lastClick.element = currentTimeMillis

        // Only the video path and its position go to the listener; the rest of the bean is unused.
        adapter.listener.onVideoClick(video.path, position)
    }
}

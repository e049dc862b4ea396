/*
 * Behaves exactly like VideoClickListener: after the 2000 ms throttle, it passes the video path
 * and stored position to the adapter's video callback.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import com.prinoren.app.chat.entity.MsgContentBean
import kotlin.jvm.internal.Ref

class VideoClickListener2(
    private val lastClick: Ref.LongRef,
    private val adapter: ChatAdapter,
    private val video: MsgContentBean,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val time = System.currentTimeMillis()
        if (time - lastClick.element < 2000) {
            return
        }
        lastClick.element = time
        adapter.listener.onVideoClick(video.path, position)
    }
}

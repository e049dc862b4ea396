package com.prinoren.app.chat.adapter

import android.view.View
import com.prinoren.app.chat.entity.MsgDataBean

/**
 * Binds one row's message, position and view holder so the shared handleLongClick can act on that
 * row.
 */
class ChatAdapterLongClickListener(
    private val adapter: ChatAdapter,
    private val bean: MsgDataBean,
    private val position: Int,
    private val otherBean: MsgDataBean,
    private val vh: ChatAdapter.ContentVH
) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        return handleLongClick(adapter, bean, position, otherBean, vh, v)
    }
}

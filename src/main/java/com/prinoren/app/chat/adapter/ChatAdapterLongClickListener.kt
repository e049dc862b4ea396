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

/**
 * A content row's long press, as the row's text does it: outside multiple choice it opens the
 * message menu for bean, except on notices, which have none. otherBean is not read.
 */
private fun handleLongClick(
    adapter: ChatAdapter,
    bean: MsgDataBean,
    position: Int,
    otherBean: MsgDataBean,
    vh: ChatAdapter.ContentVH,
    v: View
): Boolean {
    if (!adapter.isMultipleChoice && bean.content_type != 6)
        adapter.listener.onContentLongClick(position, v, bean, vh)
    return true
}

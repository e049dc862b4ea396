/*
 * Callbacks for a long press on a message content view and for a tap on an item identified by a
 * string id.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import com.prinoren.app.chat.entity.MsgDataBean

interface OnChatPinClickListener {

    fun onContentLongClick(view: View, data: MsgDataBean)

    fun onItemClick(itemId: String)
}

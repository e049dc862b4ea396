/*
 * Opens the activity's forward popup on tap, ignoring taps that come within 2 seconds of the last
 * accepted one stored in lastClick.
 */
package com.prinoren.app.chat

import android.view.View
import kotlin.jvm.internal.Ref

class ForwardPopupListener(private val lastClick: Ref.LongRef, private val activity: GroupChatActivity): View.OnClickListener{
    //显示转发弹窗
    override fun onClick(v: View?) {
        with(activity){
            val now = System.currentTimeMillis()
            if (now - lastClick.element < 2000L) return
            lastClick.element = now
            forwardPopup.show()
        }
    }
}

/*
 * Throttles taps on a quick-news message and, outside multi-select, passes its content to the
 * adapter's listener. A tap inside the 2000 ms window is dropped without resetting the time.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import com.prinoren.app.chat.entity.MsgDataBean
import kotlin.jvm.internal.Ref

class QuickNewsClickListener(
    private val lastClick: Ref.LongRef,
    private val adapter: ChatAdapter,
    private val bean: MsgDataBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        val time = System.currentTimeMillis()
        if (time - lastClick.element < 2000) {
            return
        }
        lastClick.element = time
        //非多选状态下
        if (!adapter.isMultipleChoice) {
            adapter.listener.onQuickNewsClick(bean.content)
        }
    }
}

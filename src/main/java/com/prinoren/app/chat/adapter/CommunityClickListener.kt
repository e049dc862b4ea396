/*
 * Throttles taps on a community topic and, outside multi-select, sends the topic id to the
 * adapter's listener. A dropped tap returns before the stored time is updated.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import com.prinoren.app.information.response.Topic
import kotlin.jvm.internal.Ref

class CommunityClickListener(
    private val lastClick: Ref.LongRef,
    private val adapter: ChatAdapter,
    private val topic: Topic
) : View.OnClickListener {
    override fun onClick(v: View) {
        val time = System.currentTimeMillis()
        if (time - lastClick.element < 2000) {
            return
        }
        lastClick.element = time
        //非多选状态下
        if (!adapter.isMultipleChoice) {
            adapter.listener.onCommunityClick(topic.id)
        }
    }
}

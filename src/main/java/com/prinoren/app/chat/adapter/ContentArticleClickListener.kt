/*
 * Debounced tap handler for a shared-article bubble: it searches bean's raw content for
 * "articleNews" before "articleLives" and passes item's content to the matching listener callback,
 * ignoring taps within 2000 ms of the last accepted one.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import com.prinoren.app.chat.entity.MsgDataBean
import kotlin.jvm.internal.Ref

class ContentArticleClickListener(
    var lastClick: Ref.LongRef,
    var bean: MsgDataBean,
    var adapter: PrivateChatAdapter,
    var item: MsgDataBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClick.element < 2000) return
        lastClick.element = currentTimeMillis
        if (bean.content.contains("articleNews")) {
            adapter.listener.onArticleClick(item.content)
        } else if (bean.content.contains("articleLives")) {
            adapter.listener.onQuickNewsClick(item.content)
        }
    }
}

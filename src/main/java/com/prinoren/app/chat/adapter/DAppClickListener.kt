/*
 * Throttles taps on a DApp link with the shared 2000 ms timestamp. It passes the link's title and
 * path to the adapter's listener without checking the multi-select state.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import com.prinoren.app.chat.entity.ChatLink
import kotlin.jvm.internal.Ref

class DAppClickListener(
    private val lastClick: Ref.LongRef,
    private val adapter: ChatAdapter,
    private val link: ChatLink
) : View.OnClickListener {
    override fun onClick(v: View) {
        val time = System.currentTimeMillis()
        if (time - lastClick.element < 2000) {
            return
        }
        lastClick.element = time
        adapter.listener.onDAppClick(link.title, link.path)
    }
}

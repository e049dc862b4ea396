/*
 * Throttles taps on a document message and hands the whole content bean to the adapter's listener.
 * Like the DApp listener, it does not check the multi-select state.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import com.prinoren.app.chat.entity.MsgContentBean
import kotlin.jvm.internal.Ref

class DocumentClickListener(
    private val lastClick: Ref.LongRef,
    private val adapter: ChatAdapter,
    private val document: MsgContentBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        val time = System.currentTimeMillis()
        if (time - lastClick.element < 2000) {
            return
        }
        lastClick.element = time
        adapter.listener.onDocumentClick(document)
    }
}

package com.prinoren.app.chat.adapter

import android.view.View
import com.prinoren.app.chat.entity.MsgContentBean
import kotlin.jvm.internal.Ref

class DocumentClickListener(
    var lastClick: Ref.LongRef,
    var adapter: PrivateChatAdapter,
    var document: MsgContentBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClick.element < 2000) return
        // The stamp moves only on accepted clicks, so steady tapping still fires once every 2000
        // ms.
        lastClick.element = currentTimeMillis

        adapter.listener.onDocumentClick(document)
    }
}

package com.prinoren.app.chat.adapter

import android.view.View
import androidx.core.os.bundleOf
import com.prinoren.app.assets.entity.Transfer
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.information.CommunityTransferDetailActivity
import kotlin.jvm.internal.Ref

class TransferClickListener(
    var lastClick: Ref.LongRef,
    var adapter: PrivateChatAdapter,
    private var transfer: Transfer
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // A click within 2000 ms of the last accepted one is ignored.
        if (currentTimeMillis - lastClick.element < 2000) return
        lastClick.element = currentTimeMillis

        // Same screen and transfer_detail JSON extra as ContentTransferDetailClickListener, but
        // started from the adapter's context.
        adapter.context.startActivity(
            CommunityTransferDetailActivity::class.java, bundleOf(
                "transfer_detail" to transfer.toJson()
            )
        )
    }
}

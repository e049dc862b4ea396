/*
 * Throttles taps on a transfer message and opens the transfer detail screen with the transfer
 * serialized to JSON. It opens the screen only when the current user is the sender or the
 * receiver.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import androidx.core.os.bundleOf
import com.prinoren.app.assets.entity.Transfer
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.information.CommunityTransferDetailActivity
import kotlin.jvm.internal.Ref

class TransferClickListener(
    private val lastClick: Ref.LongRef,
    private val adapter: ChatAdapter,
    private val transfer: Transfer
) : View.OnClickListener {
    override fun onClick(v: View) {
        val time = System.currentTimeMillis()
        if (time - lastClick.element < 2000) {
            return
        }
        lastClick.element = time
        //仅转赠双方可查看转赠详情
        if (adapter.myUserId == transfer.fromUserId
            || adapter.myUserId == transfer.toUserId
        ) {
            startActivity(
                adapter.context, CommunityTransferDetailActivity::class.java,
                bundleOf("transfer_detail" to transfer.toJson())
            )
        }
    }
}

/*
 * Opens CommunityTransferDetailActivity with the transfer serialized to JSON under transfer_detail
 * when a transfer row is tapped. Taps are throttled to one accepted tap per 2000 ms, and there is
 * no multiple-choice check.
 */
package com.prinoren.app.chat.adapter

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import com.prinoren.app.assets.entity.Transfer
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.information.CommunityTransferDetailActivity
import kotlin.jvm.internal.Ref

class ChatAdapterTransferClickListener(
    private val lastClick: Ref.LongRef,
    private val adapter: ChatAdapter,
    private val value: Transfer,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClick.element < 2000L) {
            return
        }
        lastClick.element = currentTime
        // Only the sender or the recipient gets the detail screen; any other user's tap still
        // starts the 2000 ms window but opens nothing.
        if (adapter.myUserId == value.toUserId ||
            adapter.myUserId == value.fromUserId
        ) {
            startActivity(
                context, CommunityTransferDetailActivity::class.java,
                bundleOf(
                    "transfer_detail" to value.toJson()
                )
            )
        }
    }
}

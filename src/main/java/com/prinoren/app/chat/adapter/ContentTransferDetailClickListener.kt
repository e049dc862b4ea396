/*
 * Opens CommunityTransferDetailActivity for one transfer, handing it over as a JSON string under
 * "transfer_detail". Taps that come less than 2000 ms after the last accepted one, as kept in the
 * shared LongRef, are ignored.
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

/**
 * 转账详情跳转点击事件
 */
class ContentTransferDetailClickListener(
    private var lastClick: Ref.LongRef,
    private var context: Context,
    private var transfer: Transfer
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClick.element < 2000) return

        // The time is stored before the activity starts, so a quick second tap is already inside
        // the window.
        lastClick.element = currentTimeMillis

        context.startActivity(
            CommunityTransferDetailActivity::class.java, bundleOf(
                "transfer_detail" to transfer.toJson()
            )
        )
    }
}

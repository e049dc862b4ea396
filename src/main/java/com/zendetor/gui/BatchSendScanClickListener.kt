/*
 * Click handler that opens ScanQrActivity by calling launch on the confirm activity's
 * launcherResult with an explicit intent; the clicked view is ignored.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import com.zendetor.gui.ui.qr.ScanQrActivity

class BatchSendScanClickListener(private val activity: BatchSendConfirmActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.launcherResult.launch(Intent(activity, ScanQrActivity::class.java))
    }
}

/*
 * View callback that copies the activity's recent address into the batch-send address field and
 * hides the address tip.
 */
package com.zendetor.gui

import android.view.View
import androidx.core.view.isInvisible
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity

internal class BatchSendAddressFocus(val activity: BatchSendConfirmActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val address = activity.recentAddress?.address
        activity.binding.etAddress.setText(address)
        // Puts the cursor after the last character of whatever text was just set.
        activity.binding.etAddress.setSelection(activity.binding.etAddress.text.length)
        activity.binding.addressTip.isInvisible = true
    }
}

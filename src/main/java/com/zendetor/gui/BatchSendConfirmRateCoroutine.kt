/*
 * Reads the most recent address from RecentAddressProvider and stores it in the activity's
 * recentAddress field. It then reads that field back to decide what to show: the address text and
 * hidden placeholder when an address exists, or a hidden address view otherwise.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import kotlinx.coroutines.CoroutineScope

class BatchSendConfirmRateCoroutine(
    private val activity: BatchSendConfirmActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.recentAddress = RecentAddressProvider.getRecentAddress()

        // When no address exists, the placeholder's visibility is left as it was.
        if (activity.recentAddress == null) {
            activity.binding.tvAddress.visibility = View.INVISIBLE
        } else {
            activity.binding.tvAddress.visibility = View.VISIBLE
            activity.binding.addressPlaceholder.visibility = View.INVISIBLE
            activity.binding.tvAddress.text = activity.recentAddress?.formatAddress
        }
    }
}

/*
 * Waits one second, then hides the send fragment's loading indicator, shows a long success toast
 * and closes the host activity.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.delay

class DelayedSuccessFinish(
    private val fragment: WalletEvmSendFragment,
) {
    suspend fun run() {
        delay(1000)
        fragment.hideLoading()
        ToastyUtil.showSuccessLong(fragment.getString(R.string.pn_success))
        // requireActivity throws if the fragment has been detached during the delay.
        fragment.requireActivity().finish()
    }
}

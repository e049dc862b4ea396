/*
 * Waits one second, then closes the activity hosting the send fragment.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment
import kotlinx.coroutines.delay

suspend fun finishActivityAfterDelay(fragment: WalletSolSendFragment) {
    delay(1000L)
    fragment.requireActivity().finish()
}

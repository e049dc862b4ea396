/*
 * Fetches the most recent address, stores it on the send fragment and shows its formatted form
 * over the placeholder. With no recent address the text is hidden and the placeholder is left
 * untouched.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

class EvmSendFeeLoader(private val fragment: WalletEvmSendFragment) {
    suspend fun load() {
        fragment.recentAddress = RecentAddressProvider.getRecentAddress()

        with(fragment.binding) {
            if (fragment.recentAddress == null) {
                addressText.visibility = View.INVISIBLE
            } else {
                addressText.visibility = View.VISIBLE
                addressPlaceholder.visibility = View.INVISIBLE
                addressText.text = fragment.recentAddress?.formatAddress
            }
        }
    }
}

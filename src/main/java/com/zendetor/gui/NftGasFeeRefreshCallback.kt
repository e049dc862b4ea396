/*
 * Updates the refresh countdown label on the NFT send screen for each countdown value it receives.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode

class NftGasFeeRefreshCallback(private val fragment : EvmWalletNftDetailSendFragment) : (Int?) -> Unit {

    override fun invoke(it: Int?) {
        // In customize mode the label is hidden; INVISIBLE rather than GONE keeps its layout
        // space.
        if (fragment.gasFeeMode == GasFeeMode.customize) {
            fragment.binding.tvRefreshCountdown.visibility = View.INVISIBLE
        } else {
            fragment.binding.tvRefreshCountdown.text =
                fragment.getString(R.string.pn_refresh_in, it.toString())
            // A null value shows as "null" in the text. At 0 the countdown job is cancelled, and
            if (it != null && it == 0) {
                fragment.sendViewModel.countdownJob?.cancel()
                // Replaces the countdown text set just above with the refreshing message.
                fragment.binding.tvRefreshCountdown.text = fragment.getString(R.string.pn_refreshing)
            }
        }
    }
}

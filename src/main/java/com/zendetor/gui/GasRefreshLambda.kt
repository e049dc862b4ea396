/*
 * Updates the send fragment's refresh label from each countdown value: hidden in custom fee mode,
 * otherwise showing the remaining count, and at zero cancelling the view model's countdown job.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode

internal class GasRefreshLambda(private val fragment: WalletEvmSendFragment) : Function1<Int?, Unit> {
    override fun invoke(integer: Int?) {
        // In custom fee mode the countdown label is hidden as INVISIBLE, so its space is kept.
        if (fragment.feeMode === GasFeeMode.customize) {
            fragment.binding.tvRefresh.setVisibility(View.INVISIBLE)
        } else {
            fragment.binding.tvRefresh.setText(
                fragment.getString(
                    R.string.pn_refresh_in,
                    integer.toString()
                )
            )
            // Compared against the nullable value, so null never matches; at zero the "refresh in
            // 0" text set just above is replaced by the refreshing text.
            if (integer == 0) {
                fragment.evmViewModel.countdownJob?.cancel()
                fragment.binding.tvRefresh.setText(fragment.getString(R.string.pn_refreshing))
            }
        }
    }
}

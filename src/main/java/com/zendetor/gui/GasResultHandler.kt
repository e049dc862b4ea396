/*
 * Applies a fresh gas quote to the EVM send fragment. It restarts the view model's countdown,
 * stores the rate, gas result and gas limit on the fragment, then refreshes the fee display
 * through updateGasFee. The medium tier's wait time is shown only when no fee mode is set, and the
 * animation runs unless fees are customized.
 */
package com.zendetor.gui

import android.graphics.Color
import androidx.lifecycle.viewModelScope
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import kotlinx.coroutines.launch

class GasResultHandler(private val fragment: WalletEvmSendFragment) : (SendInitData) -> Unit {
    override fun invoke(sendInitData: SendInitData) {
        val viewModel = fragment.evmViewModel
        // Cancel before relaunching so that only one countdown runs at a time.
        viewModel.countdownJob?.cancel()
        viewModel.countdownJob = viewModel.viewModelScope.launch { viewModel.runCountdown() }
        fragment.fiatPrice = sendInitData.rate
        val gasResult: EvmGasResult? = sendInitData.evmGasResult
        fragment.gasResult = gasResult
        fragment.gasLimit = sendInitData.gasLimit

        if (fragment.feeMode == GasFeeMode.none) {
            val waitSeconds = gasResult!!.medium.maxWaitTime / 1000
            // The wait time is divided by 1000 to get seconds, so 90000 gives 90 and is shown as
            // ">1min", while 45000 is shown as "<45s".
            val waitText = if (waitSeconds >= 60) ">" + waitSeconds / 60 + "min" else "<" + waitSeconds + "s"
            fragment.binding.tvWaitTime.setTextColor(Color.parseColor("#53A351"))
            fragment.binding.tvWaitTime.setText(waitText)
        }
        if (fragment.feeMode != GasFeeMode.customize) {
            fragment.startAnimation()
        }
        WalletEvmSendFragment.updateGasFee(fragment)
    }
}

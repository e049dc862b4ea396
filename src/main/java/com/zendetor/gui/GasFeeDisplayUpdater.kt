/*
 * Receives chosen gas parameters for an EVM NFT send, stores them on the fragment, refreshes its
 * fee display, then shows an estimated wait time coloured by fee mode. The mode and params are
 * stored before updateFeeDisplay so that call sees the new values.
 */
package com.zendetor.gui

import android.graphics.Color
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.viewmodel.EvmGasParams

class GasFeeDisplayUpdater(private val fragment: EvmWalletNftDetailSendFragment): (EvmGasParams) -> Unit {
    override fun invoke(params: EvmGasParams) {
        fragment.gasFeeMode = params.mode
        fragment.evmGasParams = params
        fragment.updateFeeDisplay()
        val binding = fragment.binding
        // Slow is orange and the rest green; customize reuses the high tier's wait time; any other
        // mode gives null, leaving the old text in place.
        val waitTime = when (fragment.gasFeeMode) {
            GasFeeMode.standard -> {
                binding.waitTimeView.setTextColor(Color.parseColor("#53A351"))
                fragment.evmGasParams?.gasResult?.medium?.maxWaitTime
            }
            GasFeeMode.slow -> {
                binding.waitTimeView.setTextColor(Color.parseColor("#F55F0D"))
                fragment.evmGasParams?.gasResult?.low?.maxWaitTime
            }
            GasFeeMode.fastest -> {
                binding.waitTimeView.setTextColor(Color.parseColor("#53A351"))
                fragment.evmGasParams?.gasResult?.high?.maxWaitTime
            }
            GasFeeMode.customize -> {
                binding.waitTimeView.setTextColor(Color.parseColor("#53A351"))
                fragment.evmGasParams?.gasResult?.high?.maxWaitTime
            }
            else -> null
        }
        if (waitTime != null) {
            // Milliseconds become whole seconds: 45000 gives "<45s", and 150000 gives 150s, shown
            // as ">2min" by integer division.
            val transTime = waitTime.toInt() / 1000
            val wait =
                if (transTime < 60) "<${transTime}s" else ">${transTime / 60}min"
            binding.waitTimeView.text = wait
        }
    }
}

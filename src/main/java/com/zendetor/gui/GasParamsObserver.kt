/*
 * Applies new gas settings to the EVM send screen. It stores the fee mode and parameters on the
 * fragment, has the fragment recompute the fee, then shows the estimated wait time for the chosen
 * tier.
 */
package com.zendetor.gui

import android.graphics.Color
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.viewmodel.EvmGasParams

internal class GasParamsObserver(
    private val fragment: WalletEvmSendFragment
) : (EvmGasParams) -> Unit {

    override fun invoke(params: EvmGasParams) {
        // Both fields are set before updateGasFee runs, because that helper receives only the
        // fragment.
        fragment.feeMode = params.mode
        fragment.gasParams = params
        WalletEvmSendFragment.updateGasFee(fragment)
        var maxWaitTime: Number? = null
        // Each mode sets a text color and picks one tier of the gas result. customize reads the
        // high tier, as fastest does. Any other mode leaves maxWaitTime null.
        when (fragment.feeMode) {
            GasFeeMode.slow -> {
                fragment.binding.tvWaitTime.setTextColor(Color.parseColor("#F55F0D"))
                fragment.gasParams?.gasResult?.low?.let {
                    maxWaitTime = it.maxWaitTime
                }
            }

            GasFeeMode.standard -> {
                fragment.binding.tvWaitTime.setTextColor(Color.parseColor("#53A351"))
                fragment.gasParams?.gasResult?.medium?.let {
                    maxWaitTime = it.maxWaitTime
                }
            }

            GasFeeMode.fastest -> {
                fragment.binding.tvWaitTime.setTextColor(Color.parseColor("#53A351"))
                fragment.gasParams?.gasResult?.high?.let {
                    maxWaitTime = it.maxWaitTime
                }
            }

            GasFeeMode.customize -> {
                fragment.binding.tvWaitTime.setTextColor(Color.parseColor("#53A351"))
                fragment.gasParams?.gasResult?.high?.let {
                    maxWaitTime = it.maxWaitTime
                }
            }

            else -> {
            }
        }

        // With no wait time the label keeps its old text. Example: 90000 ms is 90 s and shows
        // ">1min", while 45000 ms shows "<45s". Integer division drops the remainder, so 150000 ms
        // shows ">2min".
        if (maxWaitTime != null) {
            // Wait time is given in milliseconds
            val s = maxWaitTime!!.toInt() / 1000
            val asString = if (s >= 60) {
                ">" + s / 60 + "min"
            } else {
                "<" + s + "s"
            }
            fragment.binding.tvWaitTime.text = asString
        }
    }
}

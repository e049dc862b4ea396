/*
 * Receives the gas parameters chosen for an NFT transfer on an EVM chain and stores the mode and
 * parameters on the detail fragment. In none mode it stops there. Otherwise it stores the priority
 * fee and max fee per gas and derives a normal fee and a maximum fee, dividing by 10^9 to go from
 * gwei to native units.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.viewmodel.EvmGasParams
import kotlin.math.pow

class NftDetailGasCallback(
    private val fragment: EvmWalletNftDetailFragment,
) : (EvmGasParams) -> Unit {
    override fun invoke(it: EvmGasParams) {
        fragment.let { fragment ->
            fragment.gasFeeMode = it.mode
            fragment.evmGasParams = it
            // The none mode needs evmGasResult, which is never initialized
            if (fragment.gasFeeMode == GasFeeMode.none) {
                return
            }

            val transNormal = it.evmGasInfo
            val gasLimit = fragment.evmGasParams!!.gasLimit
            val gasPriceNormal = transNormal!!.maxPriorityFeePerGas
            val gasLimitNormal = transNormal.maxFeePerGas

            // gasPriceGwei receives the priority fee and gasLimitValue the max fee per gas.
            fragment.gasPriceGwei = gasPriceNormal.toDouble()
            fragment.gasLimitValue = gasLimitNormal.toDouble()

            // baseFee must be non-null even on chains without EIP-1559, because it is read before
            // the check below.
            var baseFeeNormal = transNormal.baseFee!!.toDouble()
            // Chains without EIP-1559 add no base fee, so the estimate uses the priority fee
            // alone.
            if (!ParticleNetwork.chainInfo.isEIP1559Supported) {
                baseFeeNormal = 0.0
            }

            // Worked: priority 2 gwei, base fee 30 gwei, gas limit 21000 gives (2 + 30) * 21000 /
            // 1e9 = 0.000672.
            val gasNormal =
                ((fragment.gasPriceGwei + baseFeeNormal) * gasLimit.toDouble()) / 10.0.pow(9.0)
            val gasNormalSymbol = NumberFormatter.formatDouble(
                gasNormal * 0.0,
                "≈${ParticleNetwork.getFiatCoin().symbol}",
                "",
                3
            )

            val gasMaxString = NumberFormatter.formatDouble(
                (baseFeeNormal + fragment.gasLimitValue) * gasLimit.toDouble() / 10.0.pow(9.0) * 0.0,
                "≈${ParticleNetwork.getFiatCoin().symbol}",
                "",
                3
            )
        }
    }
}

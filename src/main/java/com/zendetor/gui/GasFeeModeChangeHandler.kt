/*
 * Reacts to a gas fee mode selection in GasSettingDialog. It refreshes the mode icons, then,
 * unless an already loaded dialog is switching to customize, stores the mode and computes the
 * normal and maximum network fees in native units and fiat. It writes those fees, the wait time
 * and the editable gas parameters into the dialog's views, then marks the view model as loaded.
 * All state is read from and written to the controller.
 */
package com.zendetor.gui

import android.graphics.Color
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import java.math.BigDecimal
import kotlin.math.pow

internal class GasFeeModeChangeHandler(private val controller: GasSettingDialog) : Function1<GasFeeMode, Unit> {
    override fun invoke(mode: GasFeeMode) {
        controller.updateGasModeIcons(mode)
        // Picking customize after the first load stops after the icon update, so the custom fields
        // keep what the user typed. Before the first load, every mode runs through, customize
        // included.
        if (!controller.gasSettingVm.loaded || mode != GasFeeMode.customize) {
            // Update gas fee mode
            controller.gasFeeMode = mode

            val gasLimit = controller.evmGasParams.gasLimit
            val rate = controller.evmGasParams.rate
            var baseFee = controller.evmGasParams.gasResult.baseFee
            val info = controller.getGasInfo(mode)

            // Get fee info
            var maxPriorityFeePerGas: Double
            var maxFeePerGas: Double

            // Customize takes both prices and the base fee from evmGasInfo, which must be non-null
            // here or the !! throws. Other modes use the per-mode gas info with the base fee from
            // gasResult.
            if (mode == GasFeeMode.customize) {
                maxPriorityFeePerGas = controller.evmGasParams.evmGasInfo?.maxPriorityFeePerGas!!.toDouble()
                maxFeePerGas = controller.evmGasParams.evmGasInfo?.maxFeePerGas!!.toDouble()
                baseFee = controller.evmGasParams.evmGasInfo?.baseFee!!
            } else {
                maxPriorityFeePerGas = info.maxPriorityFeePerGas.toDouble()
                maxFeePerGas = info.maxFeePerGas.toDouble()
            }

            var baseFeeValue = baseFee.toDouble()
            // Without EIP-1559 the base fee is dropped, so each fee is the gas limit times the
            // quoted price alone.
            if (!ParticleNetwork.getChainInfo().isEIP1559Supported) {
                baseFeeValue = 0.0
            }

            // Fee
            val normalFee = gasLimit.toDouble() * (maxPriorityFeePerGas + baseFeeValue) / 10.0.pow(9.0)
            // The fiat value is the native fee multiplied by the rate, shown with three digits
            // after an approximately sign and the fiat symbol.
            val normalFeeUsd =  NumberFormatter.formatDouble(normalFee * rate, "\u2248${ParticleNetwork.getFiatCoin().symbol}", "",3)
            val maxFee = gasLimit.toDouble() * (baseFeeValue + maxFeePerGas) / 10.0.pow(9.0)
            val maxFeeUsd = NumberFormatter.formatDouble(maxFee * rate,"\u2248${ParticleNetwork.getFiatCoin().symbol}","",3)

            val networkFee = NetworkFee(normalFee, normalFeeUsd, maxFee, maxFeeUsd)

            // The layout depends on controller.eip1559Supported, not the chain flag above. With
            // EIP-1559, it shows the normal fee with its symbol in a separate view, plus the max
            // fee with its fiat value. Otherwise the max fee is the main figure and tvMaxFee shows
            // only its fiat value.
            if (controller.eip1559Supported) {
                controller.binding.tvGasFee.text =
                    NumberFormatter.formatDouble(
                        networkFee.normalFee,
                        "",
                        " ",
                        6
                    )
                controller.binding.tvGasFeeSymbol.text = ParticleNetwork.getChainInfo().nativeCurrency.symbol
                controller.binding.tvMaxFee.text = NumberFormatter.formatDouble(
                    networkFee.maxFee,
                    "Max Fee: ", " " + ParticleNetwork.getChainInfo().nativeCurrency
                        .symbol, 6) + "(" + networkFee.maxFeeUSD + ")"
            } else {
                controller.binding.tvGasFee.text =
                    NumberFormatter.formatDouble(
                        networkFee.maxFee,
                        "",
                        " " + ParticleNetwork.getChainInfo().nativeCurrency.symbol,
                        6
                    )
                controller.binding.tvMaxFee.text = networkFee.maxFeeUSD
            }

            val gasInfo = controller.getGasInfo(mode)

            // A wait time of 0 leaves tvWaitTime unchanged. Milliseconds become whole seconds by
            // integer division. For example, 45000 shows "<45s" in green, while 150000 is 150 s
            // and shows ">2 min" in orange.
            if (gasInfo.maxWaitTime != 0L) {
                val seconds = gasInfo.maxWaitTime / 1000
                if (seconds < 60) {
                    controller.binding.tvWaitTime.setTextColor(Color.parseColor("#58C08F"))
                    controller.binding.tvWaitTime.text = "<${seconds}s"
                } else {
                    controller.binding.tvWaitTime.setTextColor(Color.parseColor("#F55F0D"))
                    controller.binding.tvWaitTime.text = ">${seconds / 60} min"
                }
            }

            // Set manual custom values
            val customGasLimit = controller.evmGasParams.gasLimit
            // The editable fields come from getGasInfo(mode). For customize, this differs from the
            // evmGasInfo values used in the fee above.
            val maxPriorityFeePerGas2 = gasInfo.maxPriorityFeePerGas.toDouble()
            val maxFeePerGas2 = gasInfo.maxFeePerGas.toDouble()
            controller.binding.etGasLimit.text = customGasLimit.toString()
            controller.binding.etMaxPriorityFee.text = maxPriorityFeePerGas2.toString()
            // toPlainString keeps the max fee out of the scientific notation that Double.toString
            // uses for very small or very large values.
            controller.binding.etMaxFee.text = BigDecimal.valueOf(maxFeePerGas2).toPlainString()
            // Once loaded is set, later customize selections stop at the guard above.
            controller.gasSettingVm.loaded = true
        }
    }
}

package com.zendetor.gui

import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.viewmodel.EvmGasParams

class GasFeeParamsUpdateLambda(
    private val viewModel: GasSettingDialog,
) : (SendInitData) -> Unit {

    override fun invoke(it: SendInitData) {
        // Fresh data is applied only in edit modes 0 and 3. Other modes keep the current
        // parameters.
        if (viewModel.evmGasParams.editMode == 0 || viewModel.evmGasParams.editMode == 3) {
            val mode = viewModel.gasFeeMode
            // Only refresh when the fee mode is neither customize nor none.
            if (mode != GasFeeMode.customize && mode != GasFeeMode.none) {

                // This takes the new result, limit and rate, but keeps the existing evmGasInfo and
                // editMode.
                val params = EvmGasParams(
                    it.evmGasResult,
                    it.gasLimit,
                    it.rate,
                    mode,
                    viewModel.evmGasParams.evmGasInfo,
                    viewModel.evmGasParams.editMode
                )
                // Assign first so that the animation and the reload below see the new parameters.
                viewModel.evmGasParams = params
                viewModel.startFadeAnimation()
                viewModel.loadGasParams()
            }
        }
    }
}

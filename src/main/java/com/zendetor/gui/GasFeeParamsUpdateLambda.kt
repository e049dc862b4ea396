/*
 * Rebuilds the gas dialog's EVM params from freshly delivered send data, keeping its fee mode, gas
 * info and edit mode, then runs the fade animation and reloads the params.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.viewmodel.EvmGasParams

class GasFeeParamsUpdateLambda(
    private val dialog: GasSettingDialog,
) : (SendInitData) -> Unit {

    override fun invoke(it: SendInitData) {
        // Only edit modes 0 and 3 are refreshed; any other mode leaves the dialog untouched.
        if (dialog.evmGasParams.editMode == 0 || dialog.evmGasParams.editMode == 3) {
            val mode = dialog.gasFeeMode
            // Only refresh when the fee mode is neither customize nor none.
            if (mode != GasFeeMode.customize && mode != GasFeeMode.none) {

                val params = EvmGasParams(
                    it.evmGasResult,
                    it.gasLimit,
                    it.rate,
                    mode,
                    dialog.evmGasParams.evmGasInfo,
                    dialog.evmGasParams.editMode
                )
                dialog.evmGasParams = params
                dialog.startFadeAnimation()
                dialog.loadGasParams()
            }
        }
    }
}

/*
 * Callback that replaces the GasSettingDialog owner's evmGasParams with each received value.
 */
package com.zendetor.gui

import com.zendetor.gui.viewmodel.EvmGasParams

/**
 * gas参数回调函数
 */
class GasParamsSetter(private val owner: GasSettingDialog) : (EvmGasParams) -> Unit {

    override fun invoke(gasParams: EvmGasParams) {
        owner.evmGasParams = gasParams
    }

}

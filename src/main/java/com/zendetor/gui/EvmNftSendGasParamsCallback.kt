/*
 * Function object that applies chosen EVM gas parameters to the NFT send fragment. It sets the
 * mode and parameters first, so updateFeeDisplay reads the new values.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.viewmodel.EvmGasParams

class EvmNftSendGasParamsCallback(
    private val fragment: EvmWalletNftDetailSendFragment
) : (EvmGasParams) -> Unit {
    override fun invoke(evmGasParams: EvmGasParams) {
        fragment.gasFeeMode = evmGasParams.mode
        fragment.evmGasParams = evmGasParams
        fragment.updateFeeDisplay()
    }
}

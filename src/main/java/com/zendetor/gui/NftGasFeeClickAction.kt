/*
 * Handles a tap on the gas fee row of the EVM NFT send screen. It does nothing until the fragment
 * has loaded a gas result. It then gives the send view model either the gas parameters the
 * fragment already holds or new ones built from the gas result, token amount and exchange rate.
 * Finally it opens the gas fee sheet.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.viewmodel.EvmGasParams

class NftGasFeeClickAction(
    private val fragment: EvmWalletNftDetailSendFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        val evmGasResult: EvmGasResult? = fragment.evmGasResult
        if (evmGasResult != null) {
            if (fragment.evmGasParams != null) {
                fragment.sendViewModel.params = fragment.evmGasParams
            } else {
                fragment.sendViewModel.params = EvmGasParams(
                    evmGasResult,
                    fragment.tokenAmount,
                    fragment.exchangeRate,
                    if (fragment.gasFeeMode == GasFeeMode.none) {
                        GasFeeMode.standard
                    } else {
                        fragment.gasFeeMode
                    },
                    null,
                    0
                )
            }

            // Shown as a child of the fragment, so it follows the fragment's lifecycle.
            SheetDialogFragment().show(fragment.childFragmentManager, "")
        }
    }
}

/*
 * Click handler that, when the send fragment has a gas result, pushes gas parameters into its EVM
 * view model and then opens a sheet dialog. With no gas result, the click does nothing.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.viewmodel.EvmGasParams

internal class GasFeeSheetClickHandler(private val fragment: WalletEvmSendFragment) :
        Function1<View, kotlin.Unit> {

    override fun invoke(view: View) {
        fragment.gasResult?.let { gasResult ->
            fragment.gasParams?.let { params ->
                fragment.evmViewModel.params = params
            } ?: run {
                val gasLimit = fragment.gasLimit
                val price = fragment.fiatPrice
                // Mode none is replaced by standard before fresh params are built, while other
                // modes pass through unchanged.
                val feeMode = fragment.feeMode.let { mode ->
                    if (mode == GasFeeMode.none) GasFeeMode.standard else mode
                }
                val gasParams = EvmGasParams(gasResult, gasLimit, price, feeMode, null, 0)
                fragment.evmViewModel.params = gasParams
            }

            val sheetDialog = SheetDialogFragment()
            sheetDialog.show(fragment.childFragmentManager, "")
        }
    }
}

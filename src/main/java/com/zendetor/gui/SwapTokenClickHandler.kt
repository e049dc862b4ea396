/*
 * Handles the swap button. If the chain is not EVM or a wallet is already connected, it copies the
 * amount, the displayed amounts, the price text and the slippage from the screen into the view
 * model. It then cancels the countdown job and opens the confirm dialog. Otherwise it asks the
 * current wallet's connect adapter to connect first.
 */
package com.zendetor.gui

import android.view.View
import com.connect.common.IConnectAdapter
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.WalletUtils
import com.wallet.connect.adapter.WalletConnectAdapter

internal class SwapTokenClickHandler(private val activity: SwapActivity) : (
    View
) -> Unit {
    override fun invoke(it: View) {
        if (!ParticleNetwork.isEvmChain() || activity.isWalletConnected()) {
            // A quoted amount takes priority. Otherwise the typed amount is used, with empty text
            // read as "0", and it is converted to the token's minimum unit using the token's
            // decimals.
            activity.viewModel.amount =
                if (activity.quoteAmount != null) {
                    activity.quoteAmount!!
                } else {
                    AmountUtils.toMinUnit(
                        TextFieldUtils.getTextOrDefault(
                            activity.binding.etAmount,
                            "0",
                        ).toDouble(),
                        activity.viewModel.fromToken!!.decimals,
                    )
                }
            // fromAddress gets the amount formatted back to a string at the token's full decimal
            // scale.
            activity.viewModel.fromAddress = NumberFormatter.formatAmount(
                activity.viewModel.amount,
                activity.viewModel.fromToken!!.decimals,
                scale = activity.viewModel.fromToken!!.decimals,
            )
            activity.viewModel.toAddress =
                activity.binding.tvToAmount.text.toString()
            activity.viewModel.network = activity.binding.tvPrice.text.toString()
            // toFloat throws NumberFormatException if the slippage text is not a plain number, for
            // example if it contains a percent sign.
            activity.viewModel.slippage =
                activity.binding.tvSlippage.text.toString()
                    .toFloat()
            activity.countdownJob?.cancel()
            val confirmDialog = SwapConfirmDialog()
            confirmDialog.host = DialogHostHolder(activity)
            confirmDialog.show(activity.supportFragmentManager, "")
        } else {
            val connectAdapter: IConnectAdapter? =
                WalletUtils.getConnectAdapter(ParticleWallet.getWallet()!!)
            connectAdapter!!.connect(
                null,
                ConnectAddressCheckCallback(),
            )
            // WalletConnect adapters also get a ConnectAddressChecker registered on a new
            // WalletConnectTabFragment.
            if (connectAdapter is WalletConnectAdapter) {
                WalletConnectTabFragment().setConnectCallback(
                    ConnectAddressChecker(),
                )
            }
        }
    }
}

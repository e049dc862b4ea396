/*
 * Watches the parameters chosen in the gas sheet. On each new value it rebuilds the pending
 * transaction with the same nonce and sends it, signed, through the connect adapter of the current
 * wallet. The transaction shape follows the chain: EIP-1559 fee fields where the chain supports
 * them, a single gas price otherwise. The callback passed to the send is chosen by the same cancel
 * test that picks the fields.
 */
package com.zendetor.gui

import androidx.lifecycle.Observer
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.utils.gweiToHexStr
import com.zendetor.base.utils.toHexStr
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.viewmodel.EvmGasParams

/**
 * Sends the replacement of the shown pending transaction once its gas is chosen in the gas sheet:
 * the same nonce with the new fees, either the same transfer again (speed-up, edit mode 2) or an
 * empty transfer to the wallet itself (cancel, edit mode 1).
 */
class GasParamsCallback(private val activity: WalletTokenTransDetailEvmActivity) : Observer<EvmGasParams> {
    override fun onChanged(value: EvmGasParams) {
        // Without gas info nothing is built or sent.
        val gasInfo = value.evmGasInfo ?: return
        val trans = activity.transInfo
        val from = ParticleWallet.getWalletAddress()
        // Only mode 1 cancels; every other mode resends the original to, value and data.
        val isCancel = value.editMode == 1
        val to = if (isCancel) from else trans.to
        val amount = if (isCancel) "0x0" else trans.value
        val data = if (isCancel) "0x" else trans.data
        val chainId = ParticleNetwork.getChainId().toString().toHexStr()
        val gasLimit = value.gasLimit.toString().toHexStr()
        val transaction = if (ParticleNetwork.getChainInfo().isEIP1559Supported) {
            EIP1559TransactionData(
                chainId = chainId,
                from = from,
                to = to,
                value = amount,
                data = data,
                nonce = trans.nonce,
                gasLimit = gasLimit,
                maxFeePerGas = gasInfo.maxFeePerGas.gweiToHexStr(),
                maxPriorityFeePerGas = gasInfo.maxPriorityFeePerGas.gweiToHexStr(),
            )
        } else {
            // On legacy chains maxFeePerGas becomes the single gas price, and the priority fee is
            // not used.
            LegacyTransactionData(
                chainId = chainId,
                from = from,
                to = to,
                value = amount,
                data = data,
                nonce = trans.nonce,
                gasPrice = gasInfo.maxFeePerGas.gweiToHexStr(),
                gasLimit = gasLimit,
            )
        }
        val callback = if (isCancel) CancelTransactionCallback(activity) else SpeedUpTransactionCallback(activity)
        // The wallet must be set, or the !! throws. If no adapter is found for it, the safe call
        // skips the send and no callback runs.
        WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)?.signAndSendTransaction(from, transaction, callback)
    }
}

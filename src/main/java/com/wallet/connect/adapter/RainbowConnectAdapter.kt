/*
 * Connects to the Rainbow mobile wallet over WalletConnect. It exposes display metadata, maps an
 * EIP-1559 or legacy transaction into Session.TxData, and detects the app by its package name.
 */
package com.wallet.connect.adapter

import com.connect.common.ConnectManager
import com.connect.common.model.WalletReadyState
import com.connect.common.utils.AppUtils
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.model.MobileWCWallet

import org.p2p.solanaj.core.ITransactionData
import org.walletconnect.Session

class RainbowConnectAdapter : BaseWalletConnectAdapter() {

    override val name: String = MobileWCWallet.rainbow.name
    override val icon: String = "https://static.walletkit.example/wallet-icons/Rainbow.png"
    override val url: String = "https://rainbow.me"
    override val mobileWallet: MobileWCWallet = MobileWCWallet.rainbow

    /**
     * Both branches pass the same fields and nulls in the same order, except the fee slot, which
     * takes maxFeePerGas in the EIP-1559 branch and gasPrice in the legacy one.
     */
    override fun createTxData(transaction: ITransactionData): Session.TxData {
        val txData = if (transaction is EIP1559TransactionData) {
            Session.TxData(
                transaction.from,
                transaction.to,
                transaction.nonce,
                transaction.maxFeePerGas,
                null,
                transaction.value,
                transaction.data,
                null,
                null,
                null,
                transaction.chainId,
                transaction.gasLimit
            )
        } else {
            // This branch is reached for every type other than EIP1559TransactionData, so an
            // unexpected type throws ClassCastException.
            val data = (transaction as LegacyTransactionData)
            Session.TxData(
                data.from,
                data.to,
                data.nonce,
                data.gasPrice,
                null,
                data.value,
                data.data,
                null,
                null,
                null,
                data.chainId,
                data.gasLimit
            )
        }
        return txData
    }

    /**
     * This is evaluated on each read and nothing is cached. It returns Installed when the Rainbow
     * package is present and NotDetected otherwise.
     */
    override val readyState: WalletReadyState
        get() {
            val isInstalled =
                AppUtils.isAppInstalled(ConnectManager.context, MobileWCWallet.rainbow.packageName)
            return if (isInstalled) WalletReadyState.Installed else WalletReadyState.NotDetected
        }
}

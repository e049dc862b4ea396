/*
 * Connects to the MetaMask mobile app through the WalletConnect adapter base. It supplies display
 * metadata, converts EIP-1559 or legacy transaction data into Session.TxData, and reports whether
 * the app is installed on the device.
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

class MetaMaskConnectAdapter : BaseWalletConnectAdapter() {

    override val name: String = MobileWCWallet.metaMask.name
    override val icon: String = "https://static.walletkit.example/wallet-icons/MetaMask.png"
    override val url: String = "https://metamask.io"
    override val mobileWallet: MobileWCWallet = MobileWCWallet.metaMask

    /**
     * The runtime type of the transaction picks the branch. Both branches fill the same positional
     * slots, and the fee slot takes maxFeePerGas for EIP-1559 and gasPrice otherwise.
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
            // A transaction of any other type makes this cast throw ClassCastException.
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
     * This is checked on every read rather than cached, so it follows installs and removals. It
     * returns Installed when the package is found and NotDetected otherwise.
     */
    override val readyState: WalletReadyState
        get() {
            val isInstalled =
                AppUtils.isAppInstalled(ConnectManager.context, MobileWCWallet.metaMask.packageName)
            return if (isInstalled) WalletReadyState.Installed else WalletReadyState.NotDetected
        }
}

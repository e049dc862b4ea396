/*
 * Connects to the Particle wallet app over WalletConnect. It gives the wallet's name, icon and
 * site, builds Session.TxData from EIP-1559 or legacy transactions, and detects whether the app is
 * installed.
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

class ParticleWalletConnectAdapter: BaseWalletConnectAdapter() {
    /**
     * name and mobileWallet come from the same MobileWCWallet entry, whose packageName readyState
     * uses for detection.
     */
    override val name: String = MobileWCWallet.particleWalletConnect.name
    override val icon: String = "https://connect.walletkit.example/icons/512.png"
    override val url: String = "https://walletkit.example"
    override val mobileWallet: MobileWCWallet = MobileWCWallet.particleWalletConnect

    /**
     * The runtime type of the transaction picks the branch. The fee slot gets maxFeePerGas for
     * EIP-1559 and gasPrice for legacy, and every other slot is filled the same way in both.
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
            // Any input that is not EIP1559TransactionData is treated as legacy, so any other type
            // throws ClassCastException here.
            val data = transaction as LegacyTransactionData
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
     * As a getter, it runs the install check again on each access.
     */
    override val readyState: WalletReadyState
        get() {
            val isInstalled = AppUtils.isAppInstalled(
                ConnectManager.context,
                MobileWCWallet.particleWalletConnect.packageName
            )
            return if (isInstalled) WalletReadyState.Installed else WalletReadyState.NotDetected
        }
}

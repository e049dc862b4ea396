/*
 * Reacts to the result of a wallet-connect attempt for the second-adapter screen. In both outcomes
 * the loading dialog is hidden first. On success the account is saved as the current wallet, then
 * the activity finishes and the connected account is passed on. On failure the error goes to the
 * fragment's callback and the chain is set back to the one given at construction.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.connect.common.ConnectCallback
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectSecondAdapterFragment
import com.zendetor.gui.view.LoadingDialog
import com.wallet.connect.adapter.BaseWalletConnectAdapter
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

class WalletConnectCallback(
    val fragment: WalletConnectSecondAdapterFragment,
    val adapter: BaseWalletConnectAdapter,
    val chainInfo: ChainInfo
) : ConnectCallback {

    override fun onConnected(account: Account) {
        LogUtils.d("onConnected = $account")
        LoadingDialog.hide()
        // This work runs in the fragment's lifecycle scope, so it is cancelled if the fragment is
        // destroyed before it runs.
        fragment.lifecycleScope.launch {
            // The wallet is stored and made current before the caller is told.
            ParticleWallet.setWallet(account.publicAddress, adapter)
            // The finish call and the caller's callback run in a second launch, after the wallet
            // switch.
            fragment.lifecycleScope.launch {
                fragment.requireActivity().finish()
                WalletConnectAccountLambda(fragment, account, adapter)
            }
        }
    }

    override fun onError(error: ConnectError) {
        LoadingDialog.hide()
        // Without a callback the error is only logged.
        if (fragment.callback != null) {
            fragment.callback!!.onConnectError(error)
        }
        // Returns the connect layer to the chain this attempt started with.
        ParticleConnect.setChain(chainInfo)
        LogUtils.d("onError = $error")
    }

}

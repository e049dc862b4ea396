/*
 * Reacts to the result of a wallet connect attempt on the manage-wallet screen. On success it
 * records the account's address with its adapter as the current wallet and refreshes token USD
 * rates and AA mode. On error it shows the error message as a toast.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.connect.common.ConnectCallback
import com.connect.common.IConnectAdapter
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

class ManageWalletConnectCallback(
    val activity: ManageWalletActivity,
    val adapter: IConnectAdapter
): ConnectCallback {

    override fun onConnected(account: Account) {
        // This runs in a separate coroutine from the syncs below, so nothing orders the wallet
        // switch before them.
        activity.lifecycleScope.launch {
            ParticleWallet.setWallet(account.publicAddress, adapter)
        }

        // Rates are synced before AA mode within this coroutine, and the work ends when the view
        // model is cleared.
        activity.viewModel.viewModelScope.launch {
            TokenRepository.syncTokenRateUsd()
            WalletRepository.syncAAMode()
        }
    }

    override fun onError(error: ConnectError) {
        ToastyUtil.showError(error.message)
    }
}

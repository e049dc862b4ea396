package com.zendetor.gui

import androidx.lifecycle.viewModelScope
import com.connect.common.IConnectAdapter
import com.connect.common.model.Account
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.launch

class SmartAccountCreator(
    private val account: Account,
    private val adapter: IConnectAdapter,
    private val owner: AddWalletFragment
) {
    suspend operator fun invoke() {
        val newWallet = WalletInfo.createWallet(
            account.publicAddress,
            ParticleNetwork.getChainInfo().name,
            ParticleNetwork.getChainInfo().id,
            1,
            WalletUtils.getWalletName(adapter.name),
            adapter.name
        )
        // syncAAMode runs first; the wallet is stored as the chain wallet and published only if it
        // succeeds.
        val aaViewModel = owner.walletViewModel
        val result = aaViewModel.syncAAMode(newWallet)
        // A null result also passes here, so only an explicit false shows the unavailable error.
        if (result != false) {
            WalletUtils.setWalletChain(newWallet)
            aaViewModel.aaModeResult.value = newWallet
            aaViewModel.viewModelScope.launch {
                onConnectSuccess()
            }
        } else {
            val error = owner.getString(R.string.pn_smart_account_unavailable)
            ToastyUtil.showError(error)
        }
    }

    /**
     * This creator runs for the AuthCore connect: once its wallet is the chain wallet, the
     * account's password status is synced from the server, as walletCheckCoroutine does for a
     * Particle wallet.
     */
    private suspend fun onConnectSuccess() = PasswordStatusManager.syncPasswordStatus()
}

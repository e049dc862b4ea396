/*
 * Turns the connected account into a wallet record on the current chain, labelled with the
 * adapter's name. It saves that record as the active wallet chain only if the activity's view
 * model accepts its smart-account mode, then refreshes the wallet list.
 */
package com.zendetor.gui

import com.connect.common.IConnectAdapter
import com.connect.common.model.Account
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils

class CreateWalletLambda(
    private val account: Account,
    private val connectAdapter: IConnectAdapter,
    private val activity: ManageWalletActivity
) : suspend () -> Unit {
    override suspend fun invoke() {
        val walletAddress = account.publicAddress
        val chainName = ParticleNetwork.getChainInfo().name
        val chainId = ParticleNetwork.getChainInfo().id

        // The display name is derived from the adapter name, and the raw adapter name is also kept
        // as the label.
        val walletName = WalletUtils.getWalletName(connectAdapter.name)

        val walletInfo = WalletInfo.createWallet(
            walletAddress = walletAddress,
            chainName = chainName,
            chainId = chainId,
            walletType = 1,
            walletName = walletName,
            walletLabel = connectAdapter.name
        )

        // A result of false means the smart account cannot be used for this wallet
        if (activity.viewModel.syncAAMode(walletInfo) == false) {
            // The early return keeps a wallet whose smart account is unavailable from being
            // selected or shown.
            ToastyUtil.showError(activity.getString(R.string.pn_smart_account_unavailable))
            return
        }

        // The wallet chain is set before the reload so that loadWalletItems reads the new
        // selection.
        WalletUtils.setWalletChain(walletInfo)
        activity.loadWalletItems()
    }
}

/*
 * Rebinds the wallet screen's observer to the selected-token list of the current wallet and chain.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

class ObserveTokenListTask(private val fragment: WalletMainFragment) {

    fun run() {
        // The old LiveData loses its observer first, so only the new query drives
        // walletInfoObserver.
        fragment.liveData?.removeObserver(fragment.walletInfoObserver)
        fragment.liveData = DBService.tokenInfoDao.getAllSelectedListLiveData(
            ParticleWallet.walletAddress,
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId().toLong()
        )
        // viewLifecycleOwner is only available while the fragment has a view, so run must be
        // called in that window.
        fragment.liveData?.observe(fragment.viewLifecycleOwner, fragment.walletInfoObserver)
    }
}

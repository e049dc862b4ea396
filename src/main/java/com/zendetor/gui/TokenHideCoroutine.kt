/*
 * Suspends while the token DAO's hidden call runs for the current wallet address, chain name,
 * chain id and this fragment's token address, then finishes the host activity.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment

internal suspend fun WalletTokenDetailSolFragment.hideTokenCoroutine() {
    DBService.tokenInfoDao.hidden(
        ParticleWallet.getWalletAddress(), ParticleNetwork.getChainName(), ParticleNetwork.getChainId(), tokenAddress
    )
    requireActivity().finish()
}

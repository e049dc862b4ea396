/*
 * Looks up the native-token TokenInfo for the current wallet address and chain and stores it in
 * the fragment's nativeInfo. Before the lookup it touches walletViewModel so that the view model
 * already exists.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.utils.Constants

class LoadNativeTokenInfoCoroutine(private val fragment: WalletEvmSendFragment) {

    suspend fun run() {
        // Resolving the lazy view model creates it before the lookup
        fragment.walletViewModel
        fragment.nativeInfo = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
            ParticleWallet.getWalletAddress(), ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(), Constants.NATIVE
        )
    }
}

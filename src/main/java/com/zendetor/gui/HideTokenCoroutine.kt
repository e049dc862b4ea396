/*
 * Coroutine body that marks the token on the EVM token detail screen as hidden in the local token
 * table, keyed by wallet address, chain name, chain id and token address, then closes the screen.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment
import kotlinx.coroutines.CoroutineScope

class HideTokenCoroutine(val fragment: WalletTokenDetailEvmFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DBService.tokenInfoDao.hidden(
            ParticleWallet.getWalletAddress(), ParticleNetwork.getChainName(), ParticleNetwork.getChainId(), fragment.tokenAddress
        )
        fragment.requireActivity().finish()
    }
}

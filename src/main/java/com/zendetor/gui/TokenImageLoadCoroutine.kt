/*
 * Reads the stored image URI for the detail fragment's token address, using the current chain name
 * and id, from the SPL token table.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment
import kotlinx.coroutines.CoroutineScope

class TokenImageLoadCoroutine(private val detailFragment: WalletTokenDetailEvmFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val imageUri = DBService.splTokenDao.getImageURI(
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(),
            detailFragment.tokenAddress
        )
    }
}

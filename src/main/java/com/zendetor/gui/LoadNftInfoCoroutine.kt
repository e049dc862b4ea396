/*
 * Coroutine body that looks up the stored NFT for mintAddress on the current chain and, only when
 * a row exists, posts it to confirmEvent.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import kotlinx.coroutines.CoroutineScope

class LoadNftInfoCoroutine(
    private val mintAddress: String,
    private val viewModel: SendAddressViewModel2
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val nftInfo = DBService.nftInfoDao.getNftByMint(
            ParticleNetwork.chainName, ParticleNetwork.chainId, mintAddress
        )
        nftInfo?.let {
            viewModel.confirmEvent.value = it
        }
    }
}

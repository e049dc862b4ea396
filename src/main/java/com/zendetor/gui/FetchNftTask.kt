/*
 * Looks up a stored NFT by mint address and token id for the current chain and puts the result
 * into the view model's confirmEvent.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

class FetchNftTask(private val mintAddress: String,
                   private val tokenId: String,
                   private val viewModel: SendAddressViewModel2) {

    suspend fun run() {
        // A database error is only printed, and confirmEvent keeps its previous value.
        try {
            viewModel.confirmEvent.value = DBService.nftInfoDao.getNftByMintTokenId(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId().toLong(),
                mintAddress,
                tokenId
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

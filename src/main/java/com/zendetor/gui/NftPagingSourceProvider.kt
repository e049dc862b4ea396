/*
 * Chooses which stored NFT records to page for the current chain name and id, based on the wallet
 * settings. A display-address list takes precedence over a priority list. When neither setting is
 * on, every NFT of the chain is paged.
 */
package com.zendetor.gui

import androidx.paging.PagingSource
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting

object NftPagingSourceProvider : Function0<PagingSource<Int, NftInfo>> {
    override fun invoke(): PagingSource<Int, NftInfo> {
        return if (ParticleWalletSetting.isDisplayNFTContractAddress()) {
            DBService.nftInfoDao.getPagingSourceByDisplayNFTContractAddress(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                ParticleWalletSetting.getDisplayNFTContractAddresses()
            )
        } else if (ParticleWalletSetting.isPriorityNFTContractAddress()) {
            // Reached only when the display-address setting is off, so the two contract lists are
            // never combined.
            DBService.nftInfoDao.getPagingSourcePriorityNFTContractList(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                ParticleWalletSetting.getPriorityNFTContractAddresses()
            )
        } else {
            DBService.nftInfoDao
                .getPagingSource(ParticleNetwork.getChainName(), ParticleNetwork.getChainId())

        }

    }
}

package com.zendetor.gui

import android.view.View
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Offers to add the typed Solana address to the address book: the "click to add" tip shows when
 * no saved entry of this wallet and chain type has that address.
 */
class SolAddressLookupCoroutine(
    private val address: String,
    private val fragment: SolWalletNftDetailSendFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val addressInfo = DBService.addressInfoDao.getAddressInfoByAddress(
            ParticleWallet.getWalletAddress(),
            ParticleNetwork.getChainInfo().chainType,
            address,
        )
        fragment.binding.tvClickToAdd.visibility = if (addressInfo == null) View.VISIBLE else View.INVISIBLE
    }
}

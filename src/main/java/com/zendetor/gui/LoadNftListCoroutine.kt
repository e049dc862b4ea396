/*
 * Loads every stored NFT for the current chain, wraps each one in a BatchSendNftInfo and binds the
 * list to the fragment's adapter and recycler view. It then sets targetAmount from the adapter's
 * data. It also switches between the list with its action bar and an empty-state layout.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.batch_operate.BatchSendNftInfo
import com.zendetor.gui.ui.batch_operate.choice.BatchSendNFTChoiceFragment

class LoadNftListCoroutine(private val fragment: BatchSendNFTChoiceFragment) {

    suspend fun run() {
        val nftList =
            DBService.nftInfoDao.getAllNfts(ParticleNetwork.getChainName(), ParticleNetwork.getChainId())
        val newNftList = nftList.map { n ->
            BatchSendNftInfo(
                0,
                n.tokenBalance ?: 1,
                n
            )
        }

        fragment.adapter.setList(newNftList)
        fragment.adapter.showScamBadge = ParticleWalletSetting.isHideSuspiciousNFT()
        val binding = fragment.binding
        binding.recyclerView.adapter = fragment.adapter
        // The sum runs over adapter.data after setList, so an empty list gives 0.
        fragment.targetAmount = fragment.adapter.data.sumOf { it.uiAmountMax }
        if (newNftList.isEmpty()) {
            // INVISIBLE keeps the action bar's space in the layout, while GONE removes the list
            // from the layout entirely.
            binding.actionLayout.visibility = View.INVISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.emptyLayout.root.visibility = View.VISIBLE
            binding.emptyLayout.titleView.text = fragment.getString(R.string.pn_no_record)
            binding.emptyLayout.subtitleView.text = fragment.getString(R.string.pn_no_nft_record)
        } else {
            binding.actionLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyLayout.root.visibility = View.GONE
        }
    }
}

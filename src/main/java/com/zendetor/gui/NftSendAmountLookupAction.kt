/*
 * Checks whether an address is already saved for the current wallet and chain, and shows or hides
 * the add-to-address-book button to match. It then requests the address's DID names from the EVM
 * API. On success it loads them into the fragment's address book list, with an animated layout
 * change. Only failures of the DID request are caught and printed; the earlier database lookup
 * sits outside the try block.
 */
package com.zendetor.gui

import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zendetor.api.evm
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

class NftSendAmountLookupAction(private val address: String, private val fragment: EvmWalletNftDetailSendFragment) {
    suspend fun run() {
        val chainType = ParticleNetwork.getChainInfo().chainType
        // The lookup is keyed by the current wallet address, the chain type and the target
        // address. A null result means the address is not saved.
        val info = DBService.getAddressInfoDao().getAddressInfoByAddress(
            ParticleWallet.walletAddress, chainType, address
        )

        val binding = fragment.binding

        // Shown only while the address has no saved address info
        binding.addToAddressBook.visibility = if (info == null) View.VISIBLE else View.INVISIBLE
        try {
            val response = ParticleNetwork.evm.particleDidGetDID(
                address, ParticleNetwork.getChainInfo().id
            )
            if (response.isSuccess) {
                val viewBinding = fragment.binding
                // The transition has to start before the list changes, so that AutoTransition
                // animates the container's layout change that follows.
                TransitionManager.beginDelayedTransition(
                    viewBinding.contentContainer,
                    AutoTransition()
                )
                val addressBookAdapter = fragment.addressBookAdapter
                // Copied into a list the adapter can take.
                val list: MutableList<String> = ArrayList()
                list.addAll(response.result)
                addressBookAdapter.setList(list)
                fragment.binding.recyclerView.adapter = fragment.addressBookAdapter
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

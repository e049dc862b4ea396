/*
 * Resolves typed input to an address on the current chain through the EVM service. On success it
 * shows that address as the only suggestion, caches it in addressMap under the raw input and
 * requests a gas estimate. An unsuccessful or null result changes nothing, and exceptions are only
 * printed.
 */
package com.zendetor.gui

import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zendetor.api.getEvm
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

suspend fun lookupNftSendDecimal(input: String, fragment: EvmWalletNftDetailSendFragment) {
    try {
        val evm = ParticleNetwork.getEvm()
        val result = evm.particleDidGetAddress(input, ParticleNetwork.getChainInfo().id)
        if (result.isSuccess && result.result != null) {
            fragment.apply {
                // Animates the list change inside contentContainer.
                TransitionManager.beginDelayedTransition(binding.contentContainer, AutoTransition())
                recentAddressAdapter.setList(listOf(result.result!!))
                addressMap[input] = result.result!!
                binding.addressRecyclerView.setAdapter(recentAddressAdapter)
                fragment.requestGasEstimate()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

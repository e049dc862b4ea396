package com.zendetor.gui

import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zendetor.api.getEvm
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Resolves a typed name (one with a dot) to an address on the current chain: on success it is the
 * only suggestion, is kept in addressMap under the name, and the gas estimate runs again. Failures
 * only log and leave the list as it was.
 */
internal class EvmRecipientLookup(
    private val name: String,
    private val fragment: WalletEvmSendFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = ParticleNetwork.getEvm().particleDidGetAddress(name, ParticleNetwork.getChainInfo().id)
            if (result.isSuccess && result.result != null) {
                TransitionManager.beginDelayedTransition(fragment.binding.contentLayout, AutoTransition())
                fragment.recentAdapter.setList(listOf(result.result!!))
                fragment.addressMap[name] = result.result!!
                fragment.binding.didRecyclerView.adapter = fragment.recentAdapter
                fragment.estimateGas()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

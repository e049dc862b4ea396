/*
 * Resolves an address through the EVM API for the current chain. On success it shows the single
 * result in the confirm screen's history list and caches it in the activity's domain map under the
 * queried address.
 */
package com.zendetor.gui

import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity

/**
 * Coroutine Task -> Looks up the address through particleDidGetAddress and shows the result in the list
 */
class BatchSendAddressLookupTask(private val address: String, private val activity: BatchSendConfirmActivity) {
    suspend operator fun invoke() {
        try {
            val result = ParticleNetwork.evm.particleDidGetAddress(address, ParticleNetwork.getChainInfo().id)
            // A successful response can still carry a null result, and in that case nothing on
            // screen changes.
            if (result.isSuccess && result.result != null) {
                TransitionManager.beginDelayedTransition(activity.binding.i, AutoTransition())
                activity.historyAdapter.setList(mutableListOf(result.result!!))
                activity.domainAddressMap[address] = result.result!!
                activity.binding.c.adapter = activity.historyAdapter
            }
        } catch (e: Exception) {
            // Failures are only logged, so the list keeps its previous contents.
            e.printStackTrace()
        }
    }
}

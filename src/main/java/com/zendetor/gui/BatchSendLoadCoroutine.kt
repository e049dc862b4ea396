/*
 * Loads data for the batch-send confirm screen when run with a coroutine scope. It first looks up
 * saved info for the target address in the local address database, keyed by wallet address, chain
 * type and target address, and sets the add-address view from that. It then asks the EVM service
 * for DID results and shows them in the recent list.
 */
package com.zendetor.gui

import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zendetor.api.evm
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import kotlinx.coroutines.CoroutineScope

internal class BatchSendLoadCoroutine(
    private val address: String,
    private val activity: BatchSendConfirmActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tmpAddressInfoDao = DBService.getAddressInfoDao()
        val tmpWalletAddress = ParticleWallet.getWalletAddressWithTron()
        val tmpChainType = ParticleNetwork.chainInfo.chainType
        val tmpCacheAddressInfo = tmpAddressInfoDao.getAddressInfoByAddress(
            tmpWalletAddress,
            tmpChainType,
            address
        )
        // the view is shown only when the address has no saved info
        val isTheWalletOn = tmpCacheAddressInfo == null
        // INVISIBLE rather than GONE keeps the view's layout space, so the screen does not shift
        // when the view is hidden.
        activity.binding.addAddressView.visibility = if (isTheWalletOn) View.VISIBLE else View.INVISIBLE
        try {
            val output = ParticleNetwork.evm.particleDidGetDID(
                address, ParticleNetwork.chainInfo.id
            )
            // On a result that is not a success, nothing changes and the list keeps whatever it
            // showed before.
            if (output.isSuccess) {
                // Animates the content layout's change as the list fills in.
                TransitionManager.beginDelayedTransition(
                    activity.binding.contentLayout,
                    AutoTransition()
                )
                // The result is copied into a new ArrayList before it is handed to the adapter.
                val list = ArrayList(output.result)
                activity.recentAdapter.setList(list)
                activity.binding.recyclerView.adapter = activity.recentAdapter
            }
        } catch (e: Exception) {
            // A thrown lookup is only printed, and the add-address view keeps the state set above.
            e.printStackTrace()
        }
    }

}

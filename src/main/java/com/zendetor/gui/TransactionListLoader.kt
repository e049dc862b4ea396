/*
 * Fetches the wallet's Solana transactions and shows them in the activity fragment's list, or
 * shows the empty layout with the no-record title when there are none. Failures other than
 * cancellation are printed and shown as an error toast. The pull-to-refresh indicator is finished
 * in every outcome.
 */
package com.zendetor.gui

import android.view.View
import kotlin.coroutines.cancellation.CancellationException
import com.zendetor.api.getSolana
import com.zendetor.api.infrastructure.net.data.TransOptBody
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.ui.wallet.fragment.WalletActivityFragment

class TransactionListLoader(private val fragment: WalletActivityFragment) {
    suspend fun load() {
        try {
            val solService = getSolana(ParticleNetwork)
            val solTransItems = solService.getTransactionsByAddress(ParticleWallet.getWalletAddress(), TransOptBody(1000))
            val objectList = ArrayList(solTransItems)

            // The adapter may be null; the list update is then skipped, but the empty-state
            // handling below still runs.
            fragment.walletTransAdapter?.apply {
                transItems = objectList
                notifyDataSetChanged()
            }

            val binding = fragment.binding
            if (objectList.isEmpty()) {
                binding.emptyLayout.root.visibility = View.VISIBLE
                binding.emptyLayout.setTitle(fragment.requireActivity().getString(R.string.pn_no_nft_record))
            } else {
                // INVISIBLE hides the empty layout but keeps its space in the layout.
                binding.emptyLayout.root.visibility = View.INVISIBLE
            }
        } catch (e: CancellationException) {
            // Rethrown before the general handler so that a cancelled load ends the coroutine
            // instead of showing an error toast.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            ToastyUtil.showError(e.message ?: e.toString())
        } finally {
            try {
                fragment.binding.refresh.finishRefresh()
            } catch (e: Exception) {
                // the view may already be gone; nothing left to refresh
            }
        }
    }
}

package com.zendetor.gui

import android.view.View
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.wallet.fragment.WalletActivityFragment

suspend fun loadTransactionsTask(pull: Boolean, self: WalletActivityFragment) {
    val transactions = arrayListOf<TransInfoEvm>()
    // Failures are logged; on error the list keeps its old data and the refresh indicator
    // is finished.
    try {
        // Pull-to-refresh queries the network. Otherwise only stored records are read.
        val dataRepo =
            if (!pull) {
                ParticleNetwork.evm.getTransactionsByAddressFromDB(
                    ParticleWallet.getWalletAddress(),
                )
            } else {
                ParticleNetwork.evm.getTransactionsByAddress(
                    ParticleWallet.getWalletAddress(),
                )
            }
        // successful and pending records come first, all others after them
        val successTransaction = dataRepo.filter { it.status == 1 || it.status == 0 }
        if (successTransaction.isNotEmpty()) {
            transactions.addAll(successTransaction)
        }
        // Each group keeps its original order.
        val failTransaction = dataRepo.filter { it.status != 1 && it.status != 0 }
        if (failTransaction.isNotEmpty()) {
            transactions.addAll(failTransaction)
        }

        if (transactions.isEmpty()) {
            self.binding.emptyLayout.root.visibility = View.VISIBLE
            self.binding.emptyLayout.setTitle(self.requireActivity().getString(R.string.pn_no_record_found))
        } else {
            // INVISIBLE hides the empty view but keeps its space in the layout.
            self.binding.emptyLayout.root.visibility = View.INVISIBLE
        }

        self.transactionAdapter?.let {
            it.items = transactions
            it.notifyDataSetChanged()
        }
        self.binding.refresh.finishRefresh()
    } catch (e: Exception) {
        e.printStackTrace()
        // A load that ends after onDestroyView has no view left to finish.
        if (self.view != null) self.binding.refresh.finishRefresh()
    }
}

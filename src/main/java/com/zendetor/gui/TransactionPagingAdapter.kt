/*
 * Pages EVM transaction records into data-bound rows, giving each row the shared filter view model
 * and its transaction; TransInfoEvmDiffCallback decides which rows changed.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.zendetor.api.infrastructure.db.table.TransInfoEvm

class TransactionPagingAdapter(val viewModel: WalletTokenTransFilterViewModel) : PagingDataAdapter<TransInfoEvm, BindingViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Null items, such as placeholders, skip binding.
        getItem(position)?.let { tokenTrans ->
            with(holder) {
                binding.viewModel = this@TransactionPagingAdapter.viewModel
                binding.tokenTrans = tokenTrans
                // Applies the bindings now rather than on the next frame, so a recycled row does
                // not show its previous transaction.
                binding.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = TransInfoEvmDiffCallback()
    }
}

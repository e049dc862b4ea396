/*
 * Paging list adapter for transaction history rows: each holder inflates an item data binding, and
 * binding sets the shared filter view model plus that row's TransInfo.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.zendetor.api.infrastructure.db.table.TransInfo

class TransInfoPagingAdapter(val viewModel: TransFilterViewModel) :
    PagingDataAdapter<TransInfo, TransItemViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * One shared diff callback that PagingDataAdapter uses to work out item changes between
         * page updates.
         */
        val DIFF_CALLBACK = TransInfoDiffCallback()
    }

    override fun onBindViewHolder(holder: TransItemViewHolder, position: Int) {
        // getItem returns null for placeholders not yet loaded; such holders keep whatever they
        // were bound to before.
        getItem(position)?.let {
            holder.binding.viewModel = viewModel
            holder.binding.tokenTrans = it
            // Applies the bindings right away, so the row shows the new item before it is drawn.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransItemViewHolder {
        val binding = ItemTransInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransItemViewHolder(binding)
    }
}

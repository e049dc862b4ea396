/*
 * Paged RecyclerView adapter that shows AddressInfo rows through data-bound AddressInfoViewHolder
 * items, with AddressInfoDiffCallback deciding which rows changed between pages.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.zendetor.api.infrastructure.db.table.AddressInfo

class AddressBookAdapter(
    private val viewModel: AddressBookViewModel,
) : PagingDataAdapter<AddressInfo, AddressInfoViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: AddressInfoViewHolder, position: Int) {
        // getItem returns null for a position whose page is not loaded yet, and the holder is then
        // left unbound.
        getItem(position)?.also {
            holder.binding.setAddressInfo(it)
            // Applies the new values at once, so a reused row shows the right entry before it is
            // laid out.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressInfoViewHolder {
        val binding = AddressInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return AddressInfoViewHolder(binding)
    }

    companion object {
        /**
         * One callback instance is shared by every adapter instance.
         */
        private val DIFF_CALLBACK = AddressInfoDiffCallback()
    }
}

/*
 * Compares address entries for a list differ, matching identity by address and contents by
 * equality.
 */
package com.zendetor.gui

import androidx.recyclerview.widget.DiffUtil
import com.zendetor.api.infrastructure.db.table.AddressInfo

class AddressInfoDiffCallback : DiffUtil.ItemCallback<AddressInfo>() {
    override fun areContentsTheSame(oldItem: AddressInfo, newItem: AddressInfo): Boolean =
        oldItem == newItem

    /**
     * Entries sharing an address count as one item, even when other fields differ.
     */
    override fun areItemsTheSame(oldItem: AddressInfo, newItem: AddressInfo): Boolean =
        oldItem.address == newItem.address
}

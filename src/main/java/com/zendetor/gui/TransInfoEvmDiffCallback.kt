package com.zendetor.gui

import androidx.recyclerview.widget.DiffUtil
import com.zendetor.api.infrastructure.db.table.TransInfoEvm

/**
 * Tells EVM transaction rows apart by hash and redraws a row when anything in it changed.
 */
class TransInfoEvmDiffCallback : DiffUtil.ItemCallback<TransInfoEvm>() {
    override fun areItemsTheSame(oldItem: TransInfoEvm, newItem: TransInfoEvm): Boolean =
        oldItem.hash == newItem.hash

    override fun areContentsTheSame(oldItem: TransInfoEvm, newItem: TransInfoEvm): Boolean =
        oldItem == newItem
}

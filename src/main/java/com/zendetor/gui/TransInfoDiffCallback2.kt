/*
 * Diffs EVM transaction rows by equals for both checks, so a row whose contents changed is treated
 * as removed and added again.
 */
package com.zendetor.gui

import androidx.recyclerview.widget.DiffUtil
import com.zendetor.api.infrastructure.db.table.TransInfoEvm

class TransInfoDiffCallback2 : DiffUtil.ItemCallback<TransInfoEvm>() {
    override fun areItemsTheSame(oldItem: TransInfoEvm, newItem: TransInfoEvm): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: TransInfoEvm, newItem: TransInfoEvm): Boolean {
        return oldItem == newItem
    }
}

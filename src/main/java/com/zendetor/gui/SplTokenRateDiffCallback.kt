/*
 * Tells DiffUtil how to compare SPL token rows. Rows with the same address are the same item, and
 * an item is redrawn when old and new objects are not equal.
 */
package com.zendetor.gui

import androidx.recyclerview.widget.DiffUtil
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate

class SplTokenRateDiffCallback : DiffUtil.ItemCallback<SplTokenJoinTokenInfoRate>() {

    override fun areItemsTheSame(oldItem: SplTokenJoinTokenInfoRate, newItem: SplTokenJoinTokenInfoRate): Boolean {
        return oldItem.address == newItem.address
    }

    override fun areContentsTheSame(oldItem: SplTokenJoinTokenInfoRate, newItem: SplTokenJoinTokenInfoRate): Boolean {
        return oldItem == newItem
    }
}

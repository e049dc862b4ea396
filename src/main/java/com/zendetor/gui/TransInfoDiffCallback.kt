/*
 * Uses equals for both DiffUtil checks on TransInfo items. An item counts as the same only when
 * equals holds, so an unequal item is diffed as a removal plus an insertion rather than a content
 * change.
 */
package com.zendetor.gui

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

import com.zendetor.api.infrastructure.db.table.TransInfo

class TransInfoDiffCallback : DiffUtil.ItemCallback<TransInfo>() {
    override fun areItemsTheSame(oldItem: TransInfo, newItem: TransInfo): Boolean {
        return oldItem == newItem
    }
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: TransInfo, newItem: TransInfo): Boolean {

        return oldItem == newItem
    }

}

/*
 * Wraps an ItemBinding so a RecyclerView can hold it by its root view.
 */
package com.zendetor.gui

import androidx.recyclerview.widget.RecyclerView

internal class ItemViewHolder(
    val binding: ItemBinding,
) : RecyclerView.ViewHolder(
    binding.root,
)

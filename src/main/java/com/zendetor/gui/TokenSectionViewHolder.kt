package com.zendetor.gui

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the binding of a token row of a section so callers reach its views through it.
 */
class TokenSectionViewHolder(val binding: ItemSectionBinding) :
    RecyclerView.ViewHolder(binding.root)

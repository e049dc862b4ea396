package com.zendetor.gui

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the binding of the added/not-added title row so callers reach its views through it.
 */
class TokenStatusViewHolder(val binding: ItemTokenBinding) :
    RecyclerView.ViewHolder(binding.root)

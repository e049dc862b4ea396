package com.zendetor.gui

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the binding of a token search result row so callers reach its views through it.
 */
class TokenItemViewHolder(val binding: ItemTokenBinding2) :
    RecyclerView.ViewHolder(binding.root)

package com.zendetor.gui

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the binding of a hidden-token row so callers reach its views through it.
 */
class TokenViewHolder(val binding: TokenItemBinding) :
    RecyclerView.ViewHolder(binding.root)

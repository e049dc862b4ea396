package com.zendetor.gui

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the binding of a token row with its display toggle so callers reach its views through it.
 */
class TokenActionViewHolder(val binding: ItemActionBinding) :
    RecyclerView.ViewHolder(binding.root)

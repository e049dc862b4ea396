package com.zendetor.gui

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the binding of a token row with its rate so callers reach its views through it.
 */
class TokenRateViewHolder(val binding: ItemTokenRateBinding) :
    RecyclerView.ViewHolder(binding.root)

package com.zendetor.gui

import androidx.recyclerview.widget.RecyclerView

/** One row of the token-with-rate list, with the binding it is drawn through. */
class SplTokenViewHolder(val binding: SplTokenItemBinding) : RecyclerView.ViewHolder(binding.root)

/*
 * Holds a transaction row, using the binding's root as the item view.
 */
package com.zendetor.gui

import androidx.recyclerview.widget.RecyclerView

class TransItemViewHolder(val binding: ItemTransInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {
}

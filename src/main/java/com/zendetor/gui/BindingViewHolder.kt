/*
 * RecyclerView row holder that keeps its ItemBinding and exposes a view type constant of 0.
 */
package com.zendetor.gui

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}

package com.zendetor.gui

import androidx.recyclerview.widget.RecyclerView

/** One row of the address book, with the binding it is drawn through. */
class AddressInfoViewHolder(val binding: AddressInfoItemBinding) : RecyclerView.ViewHolder(binding.root)

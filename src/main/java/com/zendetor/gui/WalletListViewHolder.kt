/*
 * Row holder for a wallet list that looks up the icon, name, selection mark, option button and
 * address views once at construction, so each binding reuses them.
 */
package com.zendetor.gui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder类，用于缓存和复用View
 */
class WalletListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val walletIcon: ImageView = itemView.findViewById(R.id.ivWalletIcon)
    val walletName: TextView = itemView.findViewById(R.id.tvWalletName)
    val selectStatus: ImageView = itemView.findViewById(R.id.ivSelectStatus)
    val optionButton: ImageView = itemView.findViewById(R.id.ivOption)
    val addressText: TextView = itemView.findViewById(R.id.tvAddress)
}

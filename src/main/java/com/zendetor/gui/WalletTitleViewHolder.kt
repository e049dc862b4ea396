/*
 * Holds the title text view for a wallet list title row.
 */
package com.zendetor.gui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.View

class WalletTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The view is looked up once per holder, so the row layout must contain tvWalletTitle.
     */
    val title: TextView = itemView.findViewById(R.id.tvWalletTitle)
}

/*
 * View holder for a title row in the wallet list, holding its title text view.
 */
package com.zendetor.gui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class WalletListTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.tvWalletTitle)
}

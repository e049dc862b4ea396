/*
 * Holds the title TextView of a wallet transaction title row, looked up once at creation.
 */
package com.zendetor.gui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class WalletTransTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView

    init {
        title = view.findViewById(R.id.tvWalletTitle)
    }
}

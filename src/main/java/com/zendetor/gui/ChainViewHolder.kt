/*
 * Caches the three child views of one chain list row, each found by id once, so later binding
 * never searches the layout again.
 */
package com.zendetor.gui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ChainViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val chainName: TextView = view.findViewById(R.id.tvChainName)
    val chainIcon: ImageView = view.findViewById(R.id.ivChainIcon)
    val selectStatus: ImageView = view.findViewById(R.id.ivSelectStatus)
}

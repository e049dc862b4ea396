/*
 * Caches the icon, name and disconnect views of one wallet row so binding does not search for them
 * again. Each id must be present in the row layout, or construction throws because the properties
 * are non-null.
 */
package com.zendetor.gui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class WalletViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: ImageView = view.findViewById(R.id.ivIcon)
    val walletName: TextView = view.findViewById(R.id.tvWalletName)
    val disconnectView: TextView = view.findViewById(R.id.tvDiconnect)
}

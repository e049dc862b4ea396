/*
 * Holds the icon, name, address and active-label views of one wallet row, looked up once per
 * holder so binding needs no repeated findViewById calls.
 */
package com.zendetor.gui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class MyWalletsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: ImageView = view.findViewById<ImageView>(R.id.ivIcon)
    val nameView: TextView = view.findViewById<TextView>(R.id.tvWalletName)
    val addressView: TextView = view.findViewById<TextView>(R.id.tvAddress)
    val activeView: TextView = view.findViewById<TextView>(R.id.tvActive)
}

/*
 * Holds one currency row's label and selection icon, looked up once from the item view so binding
 * does not search the views again.
 */
package com.zendetor.gui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class CurrencyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val currencyText: TextView =
        view.findViewById<TextView>(R.id.tvCurrency) // TextView that displays the currency
    val selectStatusIcon: ImageView = view.findViewById(R.id.ivSelectStatus)
}

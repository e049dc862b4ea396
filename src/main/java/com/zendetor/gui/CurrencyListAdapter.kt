/*
 * Shows currencies in a RecyclerView and marks the row that matches the current fiat coin with an
 * icon. Tapping a row makes that currency the fiat coin and redraws the whole list, so the mark
 * moves to the new row.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.base.CurrencyEnum
import com.zendetor.base.ParticleNetwork

class CurrencyListAdapter : RecyclerView.Adapter<CurrencyViewHolder>() {

    /**
     * Declared as Any, but every item must be a CurrencyEnum, or binding throws a
     * ClassCastException.
     */
    var items: List<Any> = ArrayList()

    /**
     * Clicks only take effect while this is non-null.
     */
    var host:CurrencySelectorHost? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int):CurrencyViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.pn_item_currency, viewGroup, false)
        return CurrencyViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: CurrencyViewHolder, position: Int) {
        val currency = items[position] as CurrencyEnum

        // Compares against the global setting at bind time, so rows update only after a notify
        // call.
        if (currency == ParticleNetwork.getFiatCoin()){
            viewHolder.selectStatusIcon.visibility = View.VISIBLE
        }
        else{
            viewHolder.selectStatusIcon.visibility = View.GONE
        }

        viewHolder.currencyText.text = currency.name
        viewHolder.itemView.setOnClickListener { onCurrencyClicked(this, currency, position, it) }
    }

    companion object {
        /**
         * Handles the onclick event of currency item: selects it as fiat currency and refreshes the list
         */
        private fun onCurrencyClicked(adapter: CurrencyListAdapter, currency: CurrencyEnum, position: Int, view: View) {

            val sheet = adapter.host
            // With no host set, a tap does nothing at all.
            if (sheet!=null){
                ParticleNetwork.setFiatCoin(currency)
                // A full refresh is used because both the old and the new selected rows change
                // their icon.
                adapter.notifyDataSetChanged()
            }
        }

    }
}

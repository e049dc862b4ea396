/*
 * Lists EVM token transactions in a RecyclerView. The item's status picks the row type. Status 100
 * gives a title row showing the chain name, and every other status gives a bound transaction row.
 * Tapping a transaction row opens its detail screen with the record passed under "key".
 */
package com.zendetor.gui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity

class TransactionListAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * A click does nothing until this is set, and its host fragment supplies the context for the
     * detail screen.
     */
    var itemClickListener: TransInfoEvmClickListener? = null
    var items: MutableList<TransInfoEvm> = ArrayList()
    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * This uses the passed adapter's listener, not necessarily this instance's. requireContext
     * throws if the host fragment is detached.
     */
    fun onItemClicked(adapter: TransactionListAdapter, transInfoEvm: TransInfoEvm, view: View?) {
        adapter.itemClickListener?.let {
            it.host.requireContext()
                .startActivity(
                    Intent(
                        it.host.requireContext(),
                        WalletTokenTransDetailEvmActivity::class.java
                    ).putExtra(
                        "key", transInfoEvm
                    )
                )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null status maps to 3, which is rendered as an ordinary transaction row.
        return items[position].status ?: 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WalletTitleViewHolder -> {
                holder.title.text = items[position].chainName
            }
            is ItemViewHolder -> {
                val trans = items[position]
                holder.binding.tokenTrans = trans
                holder.binding.executePendingBindings()
                holder.itemView.setOnClickListener { v ->
                    onItemClicked(this, trans, v)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the value 100 from getItemViewType gives a title row.
        return if (viewType == 100) {
            WalletTitleViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.pn_item_wallet_activity_title, parent, false)
            )
        } else {
            val binding: ItemBinding =
                ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemViewHolder(binding)
        }
    }

}
